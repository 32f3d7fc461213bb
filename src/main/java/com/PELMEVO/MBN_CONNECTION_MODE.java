/*
 * Connection modes with no explicit value; their ordinals are 0 and 1.
 */
package com.PELMEVO;

public enum MBN_CONNECTION_MODE implements MBN_ORDINAL_MAPPED {
    MBN_CONNECTION_MODE_PROFILE,
    MBN_CONNECTION_MODE_TMP_PROFILE;
}
