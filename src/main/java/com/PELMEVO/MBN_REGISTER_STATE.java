/*
 * Registration states with no explicit value, ordered by ordinal from NONE (0) to DENIED (6).
 */
package com.PELMEVO;

public enum MBN_REGISTER_STATE {
    MBN_REGISTER_STATE_NONE,
    MBN_REGISTER_STATE_DEREGISTERED,
    MBN_REGISTER_STATE_SEARCHING,
    MBN_REGISTER_STATE_HOME,
    MBN_REGISTER_STATE_ROAMING,
    MBN_REGISTER_STATE_PARTNER,
    MBN_REGISTER_STATE_DENIED;
}
