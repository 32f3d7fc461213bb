/*
 * Authentication protocols, with ordinals 0 to 3 in declaration order.
 */
package com.PELMEVO;

public enum MBN_AUTH_PROTOCOL
{
    MBN_AUTH_PROTOCOL_NONE,
    MBN_AUTH_PROTOCOL_PAP,
    MBN_AUTH_PROTOCOL_CHAP,
    MBN_AUTH_PROTOCOL_MSCHAPV2
};
