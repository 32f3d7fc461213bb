/*
 * Stand-in for the vendor's MBIM_DLL.dll and the modem behind it, so that PELMEVO builds, starts
 * and can be tested where neither can be had. It simulates one modem in memory; it is not the
 * vendor's DLL and drives no device. The build compiles it with
 * cc -shared -fPIC -o MBIM_DLL.dll MBIM_DLL.c (JNA's dlopen ignores the extension).
 * Types follow PELMEVO.PELMEVOLibrary as JNA maps them on 64-bit Linux.
 */
#include <stdint.h>
#include <string.h>
#include <time.h>
#include <wchar.h>
#include <wctype.h>

#define ID_LENGTH 64
#define STORE_SIZE 10
#define COMMAND_SLOTS 8
#define COMMAND_BYTES 256

typedef struct { wchar_t gId[ID_LENGTH]; } MBIMIDS;
typedef struct {
	int cellularClass, voiceClass, dataClass;
	wchar_t customDataClass[ID_LENGTH];
	int gsmBandClass, cdmaBandClass;
	wchar_t customBandClass[ID_LENGTH];
	int smsCaps, controlCaps;
	wchar_t deviceID[ID_LENGTH], manufacturer[ID_LENGTH], model[ID_LENGTH], firmwareInfo[ID_LENGTH];
} MBIM_INTERFACE_CAPS;
typedef struct { wchar_t providerID[ID_LENGTH]; int providerState; wchar_t providerName[ID_LENGTH]; int dataClass; } MBIM_PROVIDER;
typedef struct { wchar_t ConnectionID[ID_LENGTH]; wchar_t InterfaceID[ID_LENGTH]; } MBIM_CONNECTION;
typedef struct { wchar_t xmlData[4096]; } MBIM_CONNECTIONPROFILE;
typedef struct { int64_t cdmaShortMsgSize, maxMessageIndex; wchar_t scAddress[ID_LENGTH]; int smsFormat; } MBIM_SMS_CONFIGURATION;
typedef struct { int64_t flag, messageIndex; } MBIM_SMS_FILTER, MBN_SMS_STATUS_INFO;
typedef struct { wchar_t message[256]; } MBIM_SMS_MESSAGE;

/* Ordinals and bits of the Java enums that these values are read with. */
enum { READY_INITIALIZED = 1, REGISTER_DEREGISTERED = 1, REGISTER_HOME = 3, REGISTER_MODE_AUTOMATIC = 1 };
enum { ACTIVATED = 1, DEACTIVATED = 3 };
enum { FLAG_ALL, FLAG_INDEX, FLAG_NEW, FLAG_OLD, FLAG_SENT, FLAG_DRAFT };
enum { MSG_NEW, MSG_OLD, MSG_DRAFT, MSG_SENT };
enum { STATUS_NONE, STATUS_STORE_FULL, STATUS_NEW_MESSAGE };
enum { FORMAT_NONE, FORMAT_PDU, FORMAT_TEXT };
#define DATA_CLASSES (1 | 2 | 4 | 8 | 16 | 32) /* GPRS to LTE */
#define DATA_CLASS_LTE 32

enum { OK, UNKNOWN_INTERFACE, UNKNOWN_CONNECTION, RADIO_OFF, WRONG_PIN, NOT_FOUND, BAD_ARGUMENT,
	STORE_FULL, NOT_CONNECTED, ALREADY_SO, ERROR_CODES };
static const wchar_t *errorTexts[ERROR_CODES] = { L"Success", L"Unknown interface", L"Unknown connection",
	L"Radio is off", L"Wrong PIN", L"Not found", L"Bad argument", L"Store full", L"Not connected",
	L"Already in that state" };

static const wchar_t INTERFACE_ID[] = L"{3F2A6C1E-8B4D-4E7A-9C05-71D2E8B4A6F3}";
static const wchar_t CONNECTION_ID[] = L"{A81C5E27-40B9-4D6F-8E12-9B7C3D5F0A64}";
static const wchar_t SIM_PIN[] = L"1234";

/* Preferred: 0 and 1; visible after a scan: 2 to 4; home: 4. */
static const struct { const wchar_t *id, *name; int state; } providers[] = {
	{ L"310410", L"Partner One", 4 },  /* PREFERRED */
	{ L"311480", L"Partner Two", 4 },
	{ L"310410", L"Partner One", 12 }, /* PREFERRED | VISIBLE */
	{ L"310120", L"Barred Net", 10 },  /* FORBIDDEN | VISIBLE */
	{ L"310260", L"Home Mobile", 25 }, /* HOME | VISIBLE | REGISTERED */
};
static const wchar_t *profiles[] = {
	L"<?xml version=\"1.0\"?><Profile><Name>Internet</Name><AccessString>internet</AccessString></Profile>",
	L"<?xml version=\"1.0\"?><Profile><Name>Office</Name><AccessString>office.apn</AccessString></Profile>",
};

static long lastError;
static int softwareRadio = 1, activation = DEACTIVATED, pinEnabled;
static time_t scanTime;
static wchar_t scAddress[ID_LENGTH] = L"+15550100";
static int smsFormat = FORMAT_PDU;
static struct { int used, status; wchar_t text[256]; } store[STORE_SIZE] = {
	{ 1, MSG_NEW, L"0791448720003023240DD0E474D81C0EBB010000111011315214000BE474D81C0EBB5DE3771B" },
};
static struct { wchar_t service[ID_LENGTH]; long command, length; unsigned char data[COMMAND_BYTES]; } commands[COMMAND_SLOTS];
static int commandCount;

static int done(int code)
{
	lastError = code;
	return code == OK;
}

static int known(const wchar_t *interfaceId)
{
	lastError = UNKNOWN_INTERFACE;
	return interfaceId && !wcscmp(interfaceId, INTERFACE_ID);
}

/* Writes one value for a known interface. */
static int answer(const wchar_t *interfaceId, int *to, int value)
{
	if (!known(interfaceId))
		return 0;
	*to = value;
	return done(OK);
}

static void copyText(wchar_t *to, const wchar_t *from, size_t capacity)
{
	wcsncpy(to, from, capacity - 1);
	to[capacity - 1] = 0;
}

static void copyProviders(MBIM_PROVIDER *to, int first, int count)
{
	for (int i = 0; i < count; i++) {
		memset(&to[i], 0, sizeof to[i]);
		copyText(to[i].providerID, providers[first + i].id, ID_LENGTH);
		copyText(to[i].providerName, providers[first + i].name, ID_LENGTH);
		to[i].providerState = providers[first + i].state;
		to[i].dataClass = DATA_CLASSES;
	}
}

/* Length of the text between <tag> and </tag> in xml, or -1 when the element is missing. */
static long tagLength(const wchar_t *xml, const wchar_t *tag, const wchar_t **text)
{
	wchar_t open[32], close[32];
	swprintf(open, 32, L"<%ls>", tag);
	swprintf(close, 32, L"</%ls>", tag);
	const wchar_t *start = wcsstr(xml, open), *end;
	if (!start || !(end = wcsstr(start += wcslen(open), close)))
		return -1;
	if (text)
		*text = start;
	return end - start;
}

int EnumInterface(int64_t *numberInterfaces, MBIMIDS *ids)
{
	if (!numberInterfaces || !ids)
		return done(BAD_ARGUMENT);
	*numberInterfaces = 1;
	copyText(ids[0].gId, INTERFACE_ID, ID_LENGTH);
	return done(OK);
}

int GetInterfaceCapability(const wchar_t *interfaceId, MBIM_INTERFACE_CAPS *caps)
{
	if (!known(interfaceId))
		return 0;
	memset(caps, 0, sizeof *caps);
	caps->cellularClass = 1;          /* GSM */
	caps->voiceClass = 1;             /* NO_VOICE */
	caps->dataClass = DATA_CLASSES;
	caps->gsmBandClass = 2 | 4 | 256; /* I | II | VIII */
	caps->smsCaps = 1 | 2;            /* PDU_RECEIVE | PDU_SEND */
	caps->controlCaps = 1 | 2;        /* REG_MANUAL | HW_RADIO_SWITCH */
	copyText(caps->deviceID, L"356938035643809", ID_LENGTH);
	copyText(caps->manufacturer, L"Simulated Modems", ID_LENGTH);
	copyText(caps->model, L"MBIM Stand-in", ID_LENGTH);
	copyText(caps->firmwareInfo, L"SIM-FW 1.0.0", ID_LENGTH);
	return done(OK);
}

int GetReadyState(const wchar_t *interfaceId, int *readyState)
{
	return answer(interfaceId, readyState, READY_INITIALIZED);
}

int GetHomeProvider(const wchar_t *interfaceId, MBIM_PROVIDER *provider)
{
	if (!known(interfaceId))
		return 0;
	copyProviders(provider, 4, 1);
	return done(OK);
}

int GetPreferredProviders(const wchar_t *interfaceId, int64_t *count, MBIM_PROVIDER *preferred)
{
	if (!known(interfaceId))
		return 0;
	copyProviders(preferred, 0, 2);
	*count = 2;
	return done(OK);
}

int GetVisibleProviders(const wchar_t *interfaceId, int64_t *age, int64_t *count, MBIM_PROVIDER *visible)
{
	if (!known(interfaceId))
		return 0;
	*count = scanTime ? 3 : 0;
	*age = scanTime ? (int64_t) (time(NULL) - scanTime) : 0;
	copyProviders(visible, 2, (int) *count);
	return done(OK);
}

int ScanNetwork(const wchar_t *interfaceId)
{
	if (!known(interfaceId))
		return 0;
	if (!softwareRadio)
		return done(RADIO_OFF);
	scanTime = time(NULL);
	return done(OK);
}

int GetRegisterState(const wchar_t *interfaceId, int *state)
{
	return answer(interfaceId, state, softwareRadio ? REGISTER_HOME : REGISTER_DEREGISTERED);
}

int GetRegisterMode(const wchar_t *interfaceId, int *mode)
{
	return answer(interfaceId, mode, REGISTER_MODE_AUTOMATIC);
}

int GetAvailableDataClasses(const wchar_t *interfaceId, int *dataClasses)
{
	return answer(interfaceId, dataClasses, DATA_CLASSES);
}

int GetCurrentDataClass(const wchar_t *interfaceId, int *dataClass)
{
	return answer(interfaceId, dataClass, softwareRadio ? DATA_CLASS_LTE : 0);
}

int GetRadioState(const wchar_t *interfaceId, int *hardware, int *software)
{
	if (!known(interfaceId))
		return 0;
	*hardware = 1;
	*software = softwareRadio;
	return done(OK);
}

int SetSoftwareRadioState(const wchar_t *interfaceId, int radio)
{
	if (!known(interfaceId))
		return 0;
	if (radio != 0 && radio != 1)
		return done(BAD_ARGUMENT);
	softwareRadio = radio;
	return done(OK);
}

int GetSignalStrength(const wchar_t *interfaceId, int64_t *strength)
{
	if (!known(interfaceId))
		return 0;
	*strength = softwareRadio ? 21 : 99;
	return done(OK);
}

int GetSignalError(const wchar_t *interfaceId, int64_t *error)
{
	if (!known(interfaceId))
		return 0;
	*error = softwareRadio ? 2 : 99;
	return done(OK);
}

int GetConnections(int64_t *count, MBIM_CONNECTION *connections)
{
	if (!count || !connections)
		return done(BAD_ARGUMENT);
	copyText(connections[0].ConnectionID, CONNECTION_ID, ID_LENGTH);
	copyText(connections[0].InterfaceID, INTERFACE_ID, ID_LENGTH);
	*count = 1;
	return done(OK);
}

int GetConnectionState(const wchar_t *connectionId, int *state, const wchar_t *profile)
{
	if (!connectionId || wcscmp(connectionId, CONNECTION_ID))
		return done(UNKNOWN_CONNECTION);
	*state = activation;
	return done(OK);
}

int GetInterfaceConnection(const wchar_t *interfaceId, MBIM_CONNECTION *connection)
{
	int64_t count;
	return known(interfaceId) && GetConnections(&count, connection);
}

int GetInterfaceConnectionState(const wchar_t *interfaceId, int *state, const wchar_t *profile)
{
	return known(interfaceId) && GetConnectionState(CONNECTION_ID, state, profile);
}

static int storedProfile(const wchar_t *name)
{
	for (size_t i = 0; i < sizeof profiles / sizeof *profiles; i++) {
		const wchar_t *text;
		long length = tagLength(profiles[i], L"Name", &text);
		if (length == (long) wcslen(name) && !wcsncmp(text, name, (size_t) length))
			return 1;
	}
	return 0;
}

/* Mode 0 (PROFILE) names a stored profile; mode 1 (TMP_PROFILE) is profile XML with an AccessString. */
int Connect(const wchar_t *interfaceId, int mode, const wchar_t *profile)
{
	if (!known(interfaceId))
		return 0;
	if (!softwareRadio)
		return done(RADIO_OFF);
	if (!profile || (mode != 0 && mode != 1))
		return done(BAD_ARGUMENT);
	if (mode == 1 && tagLength(profile, L"AccessString", NULL) <= 0)
		return done(BAD_ARGUMENT);
	if (mode == 0 && !storedProfile(profile))
		return done(NOT_FOUND);
	activation = ACTIVATED;
	return done(OK);
}

int InterfaceConnect(const wchar_t *interfaceId, int mode, const wchar_t *profile)
{
	return Connect(interfaceId, mode, profile);
}

int InterfaceDisconnect(const wchar_t *interfaceId)
{
	if (!known(interfaceId))
		return 0;
	if (activation != ACTIVATED)
		return done(NOT_CONNECTED);
	activation = DEACTIVATED;
	return done(OK);
}

int Disconnect(const wchar_t *interfaceId)
{
	return InterfaceDisconnect(interfaceId);
}

int GetConnectionProfiles(const wchar_t *interfaceId, int64_t *count, MBIM_CONNECTIONPROFILE *to)
{
	size_t n = sizeof profiles / sizeof *profiles;
	if (!known(interfaceId))
		return 0;
	for (size_t i = 0; i < n; i++)
		copyText(to[i].xmlData, profiles[i], 4096);
	*count = (int64_t) n;
	return done(OK);
}

static int checkPin(const wchar_t *interfaceId, const wchar_t *pin)
{
	if (!known(interfaceId))
		return 0;
	return done(pin && !wcscmp(pin, SIM_PIN) ? OK : WRONG_PIN);
}

static int setPinMode(const wchar_t *interfaceId, const wchar_t *pin, int enabled)
{
	if (!checkPin(interfaceId, pin))
		return 0;
	if (pinEnabled == enabled)
		return done(ALREADY_SO);
	pinEnabled = enabled;
	return done(OK);
}

int PIN_Enter(const wchar_t *interfaceId, const wchar_t *pin)
{
	return checkPin(interfaceId, pin);
}

int PIN_Enable(const wchar_t *interfaceId, const wchar_t *pin)
{
	return setPinMode(interfaceId, pin, 1);
}

int PIN_Disable(const wchar_t *interfaceId, const wchar_t *pin)
{
	return setPinMode(interfaceId, pin, 0);
}

int GetSmsConfiguration(const wchar_t *interfaceId, MBIM_SMS_CONFIGURATION *config)
{
	if (!known(interfaceId))
		return 0;
	config->cdmaShortMsgSize = 160;
	config->maxMessageIndex = STORE_SIZE;
	copyText(config->scAddress, scAddress, ID_LENGTH);
	config->smsFormat = smsFormat;
	return done(OK);
}

int SetSmsConfiguration(const wchar_t *interfaceId, const MBIM_SMS_CONFIGURATION *config)
{
	if (!known(interfaceId))
		return 0;
	if (config->smsFormat != FORMAT_PDU && config->smsFormat != FORMAT_TEXT)
		return done(BAD_ARGUMENT);
	copyText(scAddress, config->scAddress, ID_LENGTH);
	smsFormat = config->smsFormat;
	return done(OK);
}

/* OK when the filter can be applied: a known flag, and for INDEX a stored message. */
static int checkFilter(const MBIM_SMS_FILTER *filter)
{
	if (filter->flag < FLAG_ALL || filter->flag > FLAG_DRAFT)
		return BAD_ARGUMENT;
	if (filter->flag == FLAG_INDEX && (filter->messageIndex < 1 || filter->messageIndex > STORE_SIZE
			|| !store[filter->messageIndex - 1].used))
		return NOT_FOUND;
	return OK;
}

static int selected(int slot, const MBIM_SMS_FILTER *filter)
{
	static const int statusOfFlag[] = { -1, -1, MSG_NEW, MSG_OLD, MSG_SENT, MSG_DRAFT };
	if (!store[slot].used)
		return 0;
	if (filter->flag == FLAG_ALL)
		return 1;
	if (filter->flag == FLAG_INDEX)
		return filter->messageIndex == slot + 1;
	return store[slot].status == statusOfFlag[filter->flag];
}

int SmsRead(const wchar_t *interfaceId, const MBIM_SMS_FILTER *filter, long format, int64_t *count,
		MBIM_SMS_MESSAGE *messages)
{
	int64_t n = 0;
	if (!known(interfaceId))
		return 0;
	if (format != FORMAT_PDU && format != FORMAT_TEXT)
		return done(BAD_ARGUMENT);
	int code = checkFilter(filter);
	if (code != OK)
		return done(code);
	for (int i = 0; i < STORE_SIZE && n < *count; i++) {
		if (!selected(i, filter))
			continue;
		copyText(messages[n++].message, store[i].text, 256);
		if (store[i].status == MSG_NEW)
			store[i].status = MSG_OLD;
	}
	*count = n;
	return done(OK);
}

int SmsReadPdu(const wchar_t *interfaceId, int64_t *count, MBIM_SMS_MESSAGE *messages)
{
	int64_t n = 0;
	if (!known(interfaceId))
		return 0;
	for (int i = 0; i < STORE_SIZE; i++)
		if (store[i].used)
			copyText(messages[n++].message, store[i].text, 256);
	*count = n;
	return done(OK);
}

int SmsSendPdu(const wchar_t *interfaceId, const wchar_t *pdu, unsigned char tpduLength)
{
	size_t length = pdu ? wcslen(pdu) : 0;
	if (!known(interfaceId))
		return 0;
	if (length == 0 || length >= 256)
		return done(BAD_ARGUMENT);
	for (size_t i = 0; i < length; i++)
		if (!iswxdigit(pdu[i]))
			return done(BAD_ARGUMENT);
	for (int i = 0; i < STORE_SIZE; i++) {
		if (store[i].used)
			continue;
		store[i].used = 1;
		store[i].status = MSG_SENT;
		copyText(store[i].text, pdu, 256);
		return done(OK);
	}
	return done(STORE_FULL);
}

int SmsDelete(const wchar_t *interfaceId, const MBIM_SMS_FILTER *filter)
{
	if (!known(interfaceId))
		return 0;
	int code = checkFilter(filter);
	if (code != OK)
		return done(code);
	for (int i = 0; i < STORE_SIZE; i++)
		if (selected(i, filter))
			store[i].used = 0;
	return done(OK);
}

int GetSmsStatus(const wchar_t *interfaceId, MBN_SMS_STATUS_INFO *info)
{
	int full = 1;
	if (!known(interfaceId))
		return 0;
	info->flag = STATUS_NONE;
	info->messageIndex = 0;
	for (int i = 0; i < STORE_SIZE; i++) {
		full &= store[i].used;
		if (store[i].used && store[i].status == MSG_NEW) {
			info->flag = STATUS_NEW_MESSAGE;
			info->messageIndex = i + 1;
			return done(OK);
		}
	}
	if (full)
		info->flag = STATUS_STORE_FULL;
	return done(OK);
}

static int findCommand(const wchar_t *service, long command)
{
	for (int i = 0; i < commandCount; i++)
		if (commands[i].command == command && !wcscmp(commands[i].service, service))
			return i;
	return -1;
}

/* Stores the command bytes under (service, command) and echoes them as the response. */
int SetCommand(const wchar_t *interfaceId, const wchar_t *service, long command, long length,
		const unsigned char *data, int64_t *responseLength, unsigned char *response)
{
	if (!known(interfaceId))
		return 0;
	if (!service || wcslen(service) >= ID_LENGTH || length < 0 || length > COMMAND_BYTES
			|| (length > 0 && !data) || length > *responseLength)
		return done(BAD_ARGUMENT);
	int slot = findCommand(service, command);
	if (slot < 0 && commandCount == COMMAND_SLOTS)
		return done(STORE_FULL);
	if (slot < 0) {
		slot = commandCount++;
		copyText(commands[slot].service, service, ID_LENGTH);
		commands[slot].command = command;
	}
	commands[slot].length = length;
	memcpy(commands[slot].data, data, (size_t) length);
	memcpy(response, data, (size_t) length);
	*responseLength = length;
	return done(OK);
}

/* Returns the bytes last set under (service, command). */
int QueryCommand(const wchar_t *interfaceId, const wchar_t *service, long command, long length,
		const unsigned char *data, int64_t *responseLength, unsigned char *response)
{
	if (!known(interfaceId))
		return 0;
	int slot = service ? findCommand(service, command) : -1;
	if (slot < 0)
		return done(NOT_FOUND);
	if (commands[slot].length > *responseLength)
		return done(BAD_ARGUMENT);
	memcpy(response, commands[slot].data, (size_t) commands[slot].length);
	*responseLength = commands[slot].length;
	return done(OK);
}

long GetLastMBIMError(void)
{
	return lastError;
}

const wchar_t *GetErrorCodeString(long code)
{
	return code >= 0 && code < ERROR_CODES ? errorTexts[code] : L"Unknown error code";
}
