/*
 * Voice call states, identified only by ordinal (NONE is 0).
 */
package com.PELMEVO;

public enum MBN_VOICE_CALL_STATE {
    MBN_VOICE_CALL_STATE_NONE,
    MBN_VOICE_CALL_STATE_IN_PROGRESS,
    MBN_VOICE_CALL_STATE_HANGUP;
}
