/*
 * Activation states; their ordinals run 0 to 4 in declaration order, so reordering changes them.
 */
package com.PELMEVO;

    public enum MBN_ACTIVATION_STATE {
          MBN_ACTIVATION_STATE_NONE,  
		  MBN_ACTIVATION_STATE_ACTIVATED,  
		  MBN_ACTIVATION_STATE_ACTIVATING,  
		  MBN_ACTIVATION_STATE_DEACTIVATED,  
		  MBN_ACTIVATION_STATE_DEACTIVATING,  

    };
