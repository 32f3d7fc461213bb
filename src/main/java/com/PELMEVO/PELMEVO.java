/*
 * Wraps a native MBIM DLL through JNA to enumerate interfaces and to query or change radio,
 * provider, SMS, connection and device-service state. Each static wrapper calls
 * PELMEVOLibrary.INSTANCE. When the native call returns true, it copies the result from a
 * by-reference temporary or a structure into public static fields. Those fields are shared by
 * every caller, and each call overwrites the previous snapshot. Callers first run EnumInterface to
 * fill mbimIds, then build a WString from a gId and pass it to the other wrappers.
 * GetConnectionProfiles has to run before InterfaceConnect by index.
 */
package com.PELMEVO;

import com.sun.jna.Function;
import com.sun.jna.Library;
import com.sun.jna.Native;
import com.sun.jna.NativeLong;
import com.sun.jna.Platform;
import com.sun.jna.Pointer;
import com.sun.jna.WString;
import com.sun.jna.ptr.IntByReference;
import com.sun.jna.ptr.LongByReference;
import com.sun.jna.win32.StdCallLibrary;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class PELMEVO
{
	/**
	 * Interface count from the last successful EnumInterface; main prints that many entries of
	 * mbimIds.
	 */
	public static long lNoInterfaces=0;
	/**
	 * Stays null until EnumInterface allocates 32 slots on its first call; later calls reuse the
	 * same array.
	 */
	public static MBIMIDS[] mbimIds = null;
	/**
	 * This field and the ones through currentDataClass hold the last value each matching getter
	 * read. Each is assigned only when its native call returns true, so a failed call keeps the
	 * previous value.
	 */
	public static long signalStrength;
	public static long signalError;
	public static int registerState;
	public static int readyState;
	public static int registerMode;
	public static int HardwareRadioState;
	public static int SoftwareRadioState;
	public static int availableDataClasses;
	public static int currentDataClass;
	/**
	 * Reset to 0 at the start of SmsRead and SmsReadPdu, so after a failed read it shows 0 rather
	 * than an earlier count.
	 */
	public static long lNumberSmsMessages = 0;
	/**
	 * Fixed 100-slot array that SmsRead and SmsReadPdu both hand to the DLL, so a second read
	 * overwrites the first.
	 */
	public static MBIM_SMS_MESSAGE[] SmsMessages = new MBIM_SMS_MESSAGE[100];
	/**
	 * Shared result of GetInterfaceConnection, refreshed by read() after a successful call.
	 */
	public static MBIM_CONNECTION Connection = new MBIM_CONNECTION();
	public static long lAgePreferredProviders;
	/**
	 * Count the DLL reported for PreferredProviders, stored by GetPreferredProviders only on
	 * success.
	 */
	public static long lNumberPreferredProviders;
	public static MBIM_PROVIDER[] PreferredProviders = new MBIM_PROVIDER[100];
	/**
	 * Age and count written together by GetVisibleProviders on success; the providers themselves
	 * land in the 100-slot array below.
	 */
	public static long lAgeVisibleProviders;
	public static long lNumberVisibleProviders;
	public static MBIM_PROVIDER[] VisibleProviders= new MBIM_PROVIDER[100];
	/**
	 * Created lazily by GetInterfaceCapability and reused afterwards. It is allocated before the
	 * native call, so it is non-null even if that call fails.
	 */
	public static MBIM_INTERFACE_CAPS interfaceCaps;
	/**
	 * Written by both GetInterfaceConnectionState and GetConnectionState, so it holds whichever of
	 * the two succeeded last.
	 */
	public static int ConnectionState;
	/**
	 * Only instance field; read by the no-argument GetReadyState.
	 */
	public WString interfaceID;
	/**
	 * Decoding 256 zero bytes gives a 256-character string of NULs; this WString is the profile
	 * argument of GetConnectionState.
	 */
	public static WString ProfileName=new WString(new String(new byte[256]));
	/**
	 * Filled through its native pointer by GetSmsStatus, then copied into its Java fields by
	 * read().
	 */
	public static MBN_SMS_STATUS_INFO smsStatusInfo = new MBN_SMS_STATUS_INFO();
	/**
	 * Filled by GetSmsConfiguration. SetSmsConfiguration uses its own parameter instead, which
	 * shadows this field.
	 */
	public static MBIM_SMS_CONFIGURATION smsConfiguration = new MBIM_SMS_CONFIGURATION();
	/**
	 * Must end with a separator, because loadLibrary appends the DLL file name directly to it. It
	 * is read only once, when PELMEVOLibrary.INSTANCE is first initialised, so later changes do not
	 * reload the DLL.
	 */
	public static String strDllPath = "C:/Tools/CLA/3rd_party/";
	/**
	 * Upper bound for InterfaceConnect(index). Until GetConnectionProfiles succeeds it stays 0,
	 * so every index is refused before profile data has been read.
	 */
	public static long lNumberConnectionProfiles = 0;
	/**
	 * Profiles filled by GetConnectionProfiles; InterfaceConnect(index) turns the chosen entry's
	 * xmlData into the profile string.
	 */
	public static MBIM_CONNECTIONPROFILE[] ConnectionProfiles = new MBIM_CONNECTIONPROFILE[100];
	/**
	 * Response lengths written by QueryCommand and SetCommand respectively, each only on success.
	 */
	public static long lQueryCommandResponseLength = 0;
	public static long lSetCommandResponseLength = 0;
	
	/**
	 * All state is static, so an instance matters only for interfaceID and the two instance
	 * methods.
	 */
	PELMEVO(){
	
	}
	
	/**
	 * Writes the static strDllPath, so it affects every caller, not just this instance.
	 */
	PELMEVO(String path)
	{
		strDllPath = path;
	}
	
	/**
	 * Sets both search-path properties, then loads by full path. For example, "C:/x/" becomes
	 * "C:/x/MBIM_DLL.dll". Off Windows the DLL is called with the C calling convention.
	 */
	public static Object loadLibrary(String path, Class interfaceClass) {
	    System.setProperty ("jna.library.path", path);
	    System.setProperty ("java.library.path", path);
	    Map<String, Object> options = new HashMap<String, Object>();
	    if(!Platform.isWindows())
	    {
	    	options.put(Library.OPTION_CALLING_CONVENTION, Function.C_CONVENTION);
	    }
	    return Native.loadLibrary(path + "MBIM_DLL.dll",interfaceClass,options);
	}
	
	/**
	 * StdCallLibrary gives the stdcall calling convention on Windows. Method names must match the DLL's
	 * exported names, and parameter order and sizes must match the native signatures.
	 */
	public static interface PELMEVOLibrary extends StdCallLibrary {
		/**
		 * Evaluated on first access to the interface. If the DLL cannot be loaded, JNA throws
		 * UnsatisfiedLinkError during this initialisation, and later uses of INSTANCE fail with
		 * NoClassDefFoundError.
		 */
		public static final PELMEVOLibrary INSTANCE = 
				(PELMEVOLibrary)PELMEVO.loadLibrary(strDllPath, PELMEVOLibrary.class);

	    /**
	     * Pointer parameters are memory that the DLL reads or writes. The wrappers pass
	     * IntByReference (4 bytes) or LongByReference (8 bytes) storage, or a structure's own
	     * memory, which then needs an explicit write() before the call or read() after it.
	     */
	    public boolean EnumInterface (Pointer numberInterfaces, MBIMIDS[] ids);
	    public boolean GetInterfaceCapability(WString interfaceID, MBIM_INTERFACE_CAPS interfaceCapability);
	    public boolean GetReadyState(WString interfaceStr, Pointer readyState);
	    public boolean GetHomeProvider(WString interfaceStr, Pointer provider);
	    public boolean GetPreferredProviders(WString interfaceStr,Pointer numberProviders, MBIM_PROVIDER[] preferredProviders);
	    public boolean GetVisibleProviders(WString interfaceStr,Pointer age,Pointer nvp, MBIM_PROVIDER[] visibleProviders);
	    public boolean GetRegisterState(WString interfaceStr,Pointer iState);
	    public boolean GetRegisterMode(WString interfaceStr,Pointer iMode);
	    public boolean GetAvailableDataClasses(WString interfaceStr,Pointer dataClasses);
	    public boolean GetCurrentDataClass(WString interfaceStr,Pointer dataClass);
	    public boolean ScanNetwork(WString interfaceStr);
	    public boolean GetRadioState(WString interfaceStr,Pointer hws,Pointer sws);
	    public boolean SetSoftwareRadioState(WString interfaceID, MBN_RADIO RState);
	    public boolean GetSignalStrength(WString interfaceID, Pointer Strength);
	    public boolean GetSignalError(WString interfaceID, Pointer Error);
	    public boolean GetConnections(Pointer nCons, MBIM_CONNECTION[] Connections);
	    public boolean GetConnectionState(WString connectionID,Pointer connectionState,WString profile);


	    public boolean GetSmsConfiguration(WString InterfaceID,Pointer pConfig);
	    public boolean SetSmsConfiguration(WString InterfaceID,Pointer pConfig);
	    /**
	     * smsFormat is a NativeLong, so it has the size of the platform's C long rather than a
	     * fixed 8 bytes.
	     */
	    public boolean SmsRead(WString InterfaceID,Pointer pFilter,NativeLong smsFormat,Pointer pNumberMessages,MBIM_SMS_MESSAGE[] messages);
	    public boolean SmsReadPdu(WString InterfaceID,Pointer pNumberMessages,MBIM_SMS_MESSAGE[] messages);
	    public boolean SmsSendPdu(WString InterfaceID,WString pduData,byte byTPRD);
	    public boolean SmsDelete(WString InterfaceID,Pointer pFilter);
	    public boolean GetSmsStatus(WString InterfaceID,Pointer pStatusInfo);

	    /**
	     * Pin Codes
	     */
	    public boolean PIN_Enable(WString interfaceId,WString pin);
	    public boolean PIN_Disable(WString interfaceId,WString pin);
	    public boolean PIN_Enter(WString interfaceId,WString pin);

	    
	    /**
	     * Connect functions
	     */
        public boolean GetInterfaceConnection(WString interfaceId,Pointer ppConnection);
        public boolean GetInterfaceConnectionState(WString interfaceId,Pointer pActivationState,WString profile);
	    public boolean Connect(WString interfaceId,MBN_CONNECTION_MODE mode,WString profile);
        public boolean Disconnect(WString interfaceId);
        /**
         * Mode travels as a plain int. The wrappers pass an MBN_CONNECTION_MODE ordinal, so the
         * DLL's numbering must follow that enum's declaration order.
         */
        public boolean InterfaceConnect(WString interfaceId,int connMode,WString profile);
        public boolean InterfaceDisconnect(WString interfaceId);
        
        /**
         * Get connection profiles
         */
        public boolean GetConnectionProfiles(WString interfaceId,Pointer numberProfiles,MBIM_CONNECTIONPROFILE[] profiles);
        
        /**
         * MBIM error codes
         */
        public NativeLong GetLastMBIMError();
        public WString GetErrorCodeString(NativeLong mbimErrorCode);
        /**
         * responseLength is in/out: the wrappers seed it with the response buffer size and read
         * back the length the DLL stores. byte[] arguments are copied to native memory and back
         * around the call.
         */
        boolean SetCommand( WString interfaceId, WString deviceServiceId, NativeLong commandId,
        		NativeLong commandLength, byte[] commandData, Pointer responseLength,byte[] responseData );
        boolean QueryCommand( WString interfaceId, WString deviceServiceId, NativeLong commandId,  
        		NativeLong commandLength, byte[] commandData, Pointer responseLength,byte[] responseData );

        
	}


    /**
     * Lazily creates interfaceCaps and hands the structure itself to the DLL. JNA writes it before
     * the call and reads it after, so unlike GetHomeProvider no explicit read() follows.
     */
    public static boolean GetInterfaceCapability(WString interfaceId){
    	boolean bResult=false;
    	if(interfaceCaps==null){
    		interfaceCaps = new MBIM_INTERFACE_CAPS();
    	}
    	bResult = PELMEVOLibrary.INSTANCE.GetInterfaceCapability(interfaceId, interfaceCaps);
    	return bResult;
    }

    public static boolean GetReadyState(WString interfaceId){
    	boolean bResult=false;
    	// The initial 1 is replaced by the value the DLL writes. readyState changes only on
    	// success.
    	IntByReference iTemp = new IntByReference(1);
    	bResult = PELMEVOLibrary.INSTANCE.GetReadyState(interfaceId, iTemp.getPointer());
    	if(bResult)
    	{
    		readyState = iTemp.getValue();
    	}
    	return bResult;
    } 
   
    /**
     * The caller owns homeProvider. Only its raw pointer is passed, so JNA does not sync it, and
     * the read() on success is what copies the native bytes into its fields.
     */
    public static boolean GetHomeProvider(WString interfaceId,MBIM_PROVIDER homeProvider){
    	boolean bResult=false;
    	bResult = PELMEVOLibrary.INSTANCE.GetHomeProvider(interfaceId, homeProvider.getPointer());
    	if(bResult)
    	{
    		homeProvider.read();
    	}
    	return bResult;
    }
    
    /**
     * The count slot is a LongByReference seeded with 1. lNumberPreferredProviders changes only on
     * success, while PreferredProviders is handed over as a Structure array.
     */
    public static boolean GetPreferredProviders(WString interfaceId){
    	boolean bResult = false;
    	LongByReference lbrNumberProviders = new LongByReference( 1 );
    	bResult = PELMEVOLibrary.INSTANCE.GetPreferredProviders(interfaceId, lbrNumberProviders.getPointer(), PreferredProviders);
    	if(bResult)
    	{
    		lNumberPreferredProviders = lbrNumberProviders.getValue();
    	}
    	
    	return bResult;
    }
    
    /**
     * Same pattern as GetReadyState but with an 8-byte LongByReference slot; GetSignalError below
     * differs only in the native function and the target field.
     */
    public static boolean GetSignalStrength(WString interfaceId)
    {
    	boolean bResult=false;
    	LongByReference ulTemp = new LongByReference( 1 );
    	bResult = PELMEVOLibrary.INSTANCE.GetSignalStrength(interfaceId, ulTemp.getPointer());
    	if(bResult)
    	{
    		signalStrength = ulTemp.getValue();
    	}
    	return bResult;
    }

    public static boolean GetSignalError(WString interfaceId)
    {
    	boolean bResult=false;
    	LongByReference ulTemp = new LongByReference( 1 );
    	bResult = PELMEVOLibrary.INSTANCE.GetSignalError(interfaceId, ulTemp.getPointer());
    	if(bResult)
    	{
    		signalError = ulTemp.getValue();
    	}
    	return bResult;
    }
    
    /**
     * Two separate 8-byte slots receive age and count; both statics are updated together, and only
     * on success.
     */
    public static boolean GetVisibleProviders(WString interfaceId){
    	boolean bResult = false;
    	LongByReference lAge = new LongByReference( 1 );
    	LongByReference lNvp = new LongByReference( 1 );
    	bResult = PELMEVOLibrary.INSTANCE.GetVisibleProviders(interfaceId, lAge.getPointer(), lNvp.getPointer(), VisibleProviders);
    	if(bResult)
    	{
    		lAgeVisibleProviders = lAge.getValue();
    		lNumberVisibleProviders = lNvp.getValue();
    	}
    	
    	return bResult;
    }
    
  /**
   * Same out-parameter pattern with a 4-byte IntByReference seeded with 1; the next three getters
   * repeat it for their own fields.
   */
  public static boolean GetRegisterState(WString interfaceId){
	  boolean bResult = false;
	  IntByReference iTemp = new IntByReference(1);
	  bResult = PELMEVOLibrary.INSTANCE.GetRegisterState(interfaceId, iTemp.getPointer());
	  if(bResult)
	  {
		  registerState = iTemp.getValue();
	  }	  
	  return bResult;
  }

  public static boolean GetAvailableDataClasses(WString interfaceId){
	  boolean bResult = false;
	  IntByReference iTemp = new IntByReference(1);
	  bResult = PELMEVOLibrary.INSTANCE.GetAvailableDataClasses(interfaceId, iTemp.getPointer());
	  if(bResult)
	  {
		  availableDataClasses = iTemp.getValue();
	  }	  
	  return bResult;
  }

  public static boolean GetCurrentDataClass(WString interfaceId){
	  boolean bResult = false;
	  IntByReference iTemp = new IntByReference(1);
	  bResult = PELMEVOLibrary.INSTANCE.GetCurrentDataClass(interfaceId, iTemp.getPointer());
	  if(bResult)
	  {
		  currentDataClass = iTemp.getValue();
	  }	  
	  return bResult;
  }

  public static boolean GetRegisterMode(WString interfaceId){
	  boolean bResult = false;
	  IntByReference iTemp = new IntByReference(1);
	  bResult = PELMEVOLibrary.INSTANCE.GetRegisterMode(interfaceId, iTemp.getPointer());
	  if(bResult)
	  {
		  registerMode = iTemp.getValue();
	  }	  
	  return bResult;
  }
  
  /**
   * Only triggers the native call and changes no field; GetVisibleProviders is the wrapper that
   * reads providers back.
   */
  public static boolean ScanNetwork(WString interfaceId){
	  boolean bResult = false;
	  bResult = PELMEVOLibrary.INSTANCE.ScanNetwork(interfaceId);
	  return bResult;
}
  
  /**
   * Both radio states are assigned together on success, so they always come from the same call.
   */
  public static boolean GetRadioState(WString interfaceId){
    boolean bResult = false;
	IntByReference iHws = new IntByReference(1);
	IntByReference iSws = new IntByReference(1);
    bResult = PELMEVOLibrary.INSTANCE.GetRadioState(interfaceId, iHws.getPointer(),iSws.getPointer() );
  	if(bResult)
  	{
  		HardwareRadioState = iHws.getValue();
  		SoftwareRadioState = iSws.getValue();
  	}
    return bResult;
  }

  /**
   * Allocates the 32-slot mbimIds only on the first call. The count slot is set to 1 before the
   * call, and lNoInterfaces takes the value the DLL writes back, only on success.
   */
  public static boolean EnumInterface()
  {
	  boolean bResult=false;
	  if(mbimIds==null)
	  {
		  mbimIds = new MBIMIDS[32];
	  }
	  LongByReference lbrNumberInterfaces = new LongByReference();
	  lbrNumberInterfaces.setValue(1); 	 
	  bResult = PELMEVOLibrary.INSTANCE.EnumInterface(lbrNumberInterfaces.getPointer(),mbimIds);
	  if(bResult)
	  {
		  lNoInterfaces = lbrNumberInterfaces.getValue();
	  }
	  return bResult;
  }
  
 /**
  * Passes the shared Connection's raw memory, so read() is required before ConnectionID and
  * InterfaceID show the DLL's result.
  */
 public static boolean GetInterfaceConnection( WString interfaceID){
	 boolean bResult = false;	
	 bResult = PELMEVOLibrary.INSTANCE.GetInterfaceConnection(interfaceID, Connection.getPointer());
	 if(bResult)
	 {
		 Connection.read();
	 }
	 return bResult;
 }

 public static boolean GetInterfaceConnectionState(WString interfaceID)
 {
	boolean bResult = false;
	IntByReference iConState = new IntByReference( 1 );
    // null is passed for the profile, which JNA sends as a NULL pointer.
    bResult = PELMEVOLibrary.INSTANCE.GetInterfaceConnectionState(interfaceID,iConState.getPointer(),null);
    if(bResult)
    {
    	ConnectionState = iConState.getValue();
    }
    return bResult;
 }
    
 public static boolean GetConnectionState(WString connectionID)
 {
	boolean bResult = false;
	IntByReference iConState = new IntByReference( 1 );
    bResult = PELMEVOLibrary.INSTANCE.GetConnectionState(connectionID,iConState.getPointer(),ProfileName);
    if(bResult)
    {
    	ConnectionState = iConState.getValue();
    }
    return bResult;
 }

 /**
  * The DLL fills the shared smsConfiguration's native memory; read() on success copies it into the
  * Java fields.
  */
 public static boolean GetSmsConfiguration(WString InterfaceID)
 {
	boolean bResult = false;
    bResult = PELMEVOLibrary.INSTANCE.GetSmsConfiguration(InterfaceID,smsConfiguration.getPointer());
    if(bResult)
    {
    	smsConfiguration.read();
    }
	return bResult;  
 }
 
 /**
  * The parameter shadows the static smsConfiguration, which stays untouched. write() has to come
  * first because only the raw pointer is passed; without it the DLL would see stale native memory.
  */
 public static boolean SetSmsConfiguration(WString InterfaceID, MBIM_SMS_CONFIGURATION smsConfiguration)
 {
	boolean bResult = false;
    smsConfiguration.write();
    bResult = PELMEVOLibrary.INSTANCE.SetSmsConfiguration(InterfaceID,smsConfiguration.getPointer());
   	return bResult;  
 }

 /**
  * Zeroes lNumberSmsMessages first, seeds the count slot with 32, and writes the filter into
  * native memory before passing its pointer. On success it prints the count and the first message,
  * whose 256 characters include any trailing NULs.
  */
 public static boolean SmsRead(WString InterfaceID, MBIM_SMS_FILTER smsFilter, long smsFormat){
	 boolean bResult = false;
	 lNumberSmsMessages = 0;
	 LongByReference lbrNumberMessages = new LongByReference( 32 );
	 smsFilter.write();
	 bResult = PELMEVOLibrary.INSTANCE.SmsRead(InterfaceID,smsFilter.getPointer(),new NativeLong(smsFormat),lbrNumberMessages.getPointer(),SmsMessages);
     if(bResult)
     {
    	 lNumberSmsMessages = lbrNumberMessages.getValue();
    	 System.out.println("lNumberSmsMessages="+lNumberSmsMessages);
     	 System.out.println("SmsMessage[0]="+new String(SmsMessages[0].message));
     }
     return bResult;  
 }

 /**
  * Passes only the interface ID, a count slot seeded with 32, and SmsMessages to the DLL.
  * Otherwise it follows SmsRead, including the reset and the printing.
  */
 public static boolean SmsReadPdu(WString InterfaceID, MBIM_SMS_FILTER smsFilter, long smsFormat){
	 boolean bResult = false;
	 lNumberSmsMessages = 0;
	 LongByReference lbrNumberMessages = new LongByReference( 32 );
	 bResult = PELMEVOLibrary.INSTANCE.SmsReadPdu(InterfaceID,lbrNumberMessages.getPointer(),SmsMessages);
     if(bResult)
     {
    	 lNumberSmsMessages = lbrNumberMessages.getValue();
    	 System.out.println("lNumberSmsMessages="+lNumberSmsMessages);
     	 System.out.println("SmsMessage[0]="+new String(SmsMessages[0].message));
     }
     return bResult;  
 }

 public static boolean SmsSendPdu(WString InterfaceID, WString pduData, byte byTPRD){
	 boolean bResult = false;
	 bResult = PELMEVOLibrary.INSTANCE.SmsSendPdu(InterfaceID, pduData, byTPRD);
     return bResult;  
 }
 
 /**
  * write() copies the filter into native memory because only its pointer is passed.
  */
 public static boolean SmsDelete(WString InterfaceID, MBIM_SMS_FILTER smsFilter){
	 boolean bResult = false;
	 smsFilter.write();
	 bResult = PELMEVOLibrary.INSTANCE.SmsDelete(InterfaceID,smsFilter.getPointer());
	 return bResult;  
 }
 
 public static boolean GetSmsStatus(WString InterfaceID){
	 boolean bResult = false;
	 bResult = PELMEVOLibrary.INSTANCE.GetSmsStatus(InterfaceID,smsStatusInfo.getPointer());
	 if(bResult)
	 {
		 smsStatusInfo.read();
	 }
	 return bResult;  
 }
 
 /**
  * The count is stored only on success, so a failed call leaves the previous count in force for
  * InterfaceConnect(index).
  */
 public static boolean GetConnectionProfiles(WString InterfaceID){
	 boolean bResult = false;
	 LongByReference lbrNumberProfiles = new LongByReference( 1 );
	 bResult = PELMEVOLibrary.INSTANCE.GetConnectionProfiles(InterfaceID,lbrNumberProfiles.getPointer(),ConnectionProfiles);
	 if(bResult)
	 {
		   lNumberConnectionProfiles = lbrNumberProfiles.getValue();
	 }
	 return bResult;
 }
 
 /**
  * Passes the mode object itself, unlike InterfaceConnect, which sends its ordinal.
  */
 public static boolean Connect( WString InterfaceID,MBN_CONNECTION_MODE connectionMode,WString strProfile ){
	 boolean bResult = false;
	 bResult = PELMEVOLibrary.INSTANCE.Connect( InterfaceID,connectionMode,strProfile);
	 return bResult;
 }

 /**
  * Instance method that calls the native InterfaceDisconnect, so it acts the same as the static
  * InterfaceDisconnect.
  */
 public boolean Disconnect( WString InterfaceID ){
	 boolean bResult = false;
	 bResult = PELMEVOLibrary.INSTANCE.InterfaceDisconnect(InterfaceID);
	 return bResult;
 }

 /**
  * Sends connectionMode.ordinal() as the int mode, so reordering MBN_CONNECTION_MODE's constants
  * changes what the DLL receives.
  */
 public static boolean InterfaceConnect( WString InterfaceID,MBN_CONNECTION_MODE connectionMode,WString strProfile ){
	 boolean bResult = false;
	 bResult = PELMEVOLibrary.INSTANCE.InterfaceConnect(InterfaceID,connectionMode.ordinal(),strProfile);
	 return bResult;
 }

 public static boolean InterfaceConnect( WString InterfaceID, int index ){
	 boolean bResult = false;
	 // With 3 profiles read, indices 0 to 2 pass, and 3 returns false without calling the DLL.
	 if(index>=lNumberConnectionProfiles)
	 {
		 bResult = false; 
	 }else{
		 // new String copies all 4096 characters, trailing NULs included; the native side reads
		 // the wide string only up to its first NUL.
		 String strConnProfile = new String(ConnectionProfiles[index].xmlData);
		 WString wstrConnProfile = new WString(strConnProfile);
		 // This branch always sends the TMP_PROFILE constant's ordinal as the mode.
		 bResult = PELMEVOLibrary.INSTANCE.InterfaceConnect(InterfaceID,MBN_CONNECTION_MODE.MBN_CONNECTION_MODE_TMP_PROFILE.ordinal(),wstrConnProfile);
	 }
	return bResult;
 }

 public static boolean InterfaceDisconnect( WString InterfaceID ){
	 boolean bResult = false;
	 bResult = PELMEVOLibrary.INSTANCE.InterfaceDisconnect(InterfaceID);
	 return bResult;
 }

 /**
  * NativeLong follows the platform's C long size; longValue() widens it for Java callers.
  */
 public static long GetLastMBIMError(){
	 return PELMEVOLibrary.INSTANCE.GetLastMBIMError().longValue();
 }
 
 public static WString GetErrorCodeString( long err ){
	 return PELMEVOLibrary.INSTANCE.GetErrorCodeString(new NativeLong(err));
 }
 
 /**
  * Delegates to the static GetReadyState with this instance's interfaceID, so the result still
  * lands in the shared static readyState.
  */
 public boolean GetReadyState( ){
	 return GetReadyState(interfaceID);
	}
 
 /**
  * Seeds the in/out length with the caller's buffer size ulResponseLength. On success the length
  * the DLL returns goes into lSetCommandResponseLength, and pResponseData holds the copied-back
  * bytes. With main's values the DLL would see 256.
  */
 public static boolean SetCommand(WString interfaceId, WString deviceServiceID, long commandId, long ulCommandLength, 
			byte[] pCommandData, long ulResponseLength,byte[] pResponseData){
	 boolean bResult = false;
	 LongByReference lbrResponseLength = new LongByReference( ulResponseLength );
	 bResult = PELMEVOLibrary.INSTANCE.SetCommand(interfaceId, deviceServiceID, new NativeLong(commandId), new NativeLong(ulCommandLength),
			 pCommandData,lbrResponseLength.getPointer(), pResponseData );
	 if(bResult)
	  {
		  lSetCommandResponseLength = lbrResponseLength.getValue();
	  }	 
	 return bResult;
 }

 /**
  * Same flow as SetCommand, but it stores the returned length in lQueryCommandResponseLength.
  */
 public static boolean QueryCommand(WString interfaceId, WString deviceServiceID, long commandId, long ulCommandLength, 
			byte[] pCommandData, long ulResponseLength,byte[] pResponseData){
	 boolean bResult = false;
	 LongByReference lbrResponseLength = new LongByReference( ulResponseLength );

	 bResult = PELMEVOLibrary.INSTANCE.QueryCommand(interfaceId, deviceServiceID, new NativeLong(commandId), new NativeLong(ulCommandLength),
			 pCommandData,lbrResponseLength.getPointer(), pResponseData );
	 if(bResult)
	  {
		  lQueryCommandResponseLength = lbrResponseLength.getValue();
	  }	 
	 return bResult;
 }

 
 	/**
 	 * An optional first argument is the DLL directory, with the file separator appended. It must be set
 	 * before EnumInterface, which is the first call to load the library. The code after the loop
 	 * reads mbimIds[0], so it needs at least one interface.
 	 */
 	public static void main(String[] args)
 	{
 		if(args.length>0){
 	 		// For example, args[0] "D:/lib" on Windows gives "D:/lib\", and loadLibrary then loads
 	 		// "D:/lib\MBIM_DLL.dll".
 	 		strDllPath = args[0]+File.separator ;
 		}
 	 	// Its result is ignored. On failure lNoInterfaces stays 0 and the loop below prints
 	 	// nothing.
 	 	EnumInterface();
		//Print output to STDOUT
		System.out.println("****MBIM****");
		System.out.println("Number of Interfaces="+lNoInterfaces);
		for(int lCnt=0; lCnt<lNoInterfaces;lCnt++)
		{
			// Converts all 64 chars of gId, trailing NULs included.
			System.out.println("gId="+new String(mbimIds[lCnt].gId));
		}
		
		/*** Test GetInterfaceCapability function  *******/
		WString interfaceID=new WString(new String(mbimIds[0].gId));	
		
		// interfaceCaps is allocated before the native call, so the next line can print
		// firmwareInfo even when the call fails.
		GetInterfaceCapability(interfaceID);
        System.out.println("firmwareInfo = "+new String(interfaceCaps.firmwareInfo ));
        // These results go into static fields and are not printed.
        GetAvailableDataClasses(interfaceID);
        GetVisibleProviders(interfaceID);
        WString deviceServiceID = new WString("{5967BDCC-7FD2-49A2-9f5C-B2E70E527DB3}");
        byte[] pCommandData = new byte[256];
        // The DLL is told the command is 0 bytes long while pCommandData holds 256 zero bytes;
        // ulResponseLength of 256 matches pResponseData's size.
        long ulCommandLength=0;
        byte[] pResponseData = new byte[256];
        long commandID = 1L;
        long ulResponseLength = 256L;
        
        // The return value is ignored; the error code below is fetched whether or not the query
        // succeeded.
        QueryCommand(interfaceID, deviceServiceID, commandID, ulCommandLength, pCommandData, ulResponseLength,pResponseData) ;
        long lme = GetLastMBIMError();
		System.out.println("GetLastMBIMError = " + lme);
		// Translates the numeric code into the DLL's text for it.
		WString lmes = GetErrorCodeString(lme);
		System.out.println("GetErrorCodeString = " + lmes);
 	}
}
