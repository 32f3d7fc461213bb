/*
 * Context types, identified only by ordinal, from NONE (0) to CUSTOM (5).
 */
package com.PELMEVO;

public enum MBN_CONTEXT_TYPE {
    MBN_CONTEXT_TYPE_NONE,
    MBN_CONTEXT_TYPE_INTERNET,
    MBN_CONTEXT_TYPE_VPN,
    MBN_CONTEXT_TYPE_VOICE,
    MBN_CONTEXT_TYPE_VIDEO_SHARE,
    MBN_CONTEXT_TYPE_CUSTOM;
}
