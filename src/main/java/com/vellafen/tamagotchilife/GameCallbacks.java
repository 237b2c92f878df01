/*
 * Declares the calls that one side of the program makes into the host for textures, stored data
 * and file streams, time, sound and volume, alert and web views, sharing, ads, alarms and
 * vibration. Most texture calls name a texture by an int ID returned from a load call, and the
 * stream calls likewise take an int handle returned by an open call.
 */
package com.vellafen.tamagotchilife;

public interface GameCallbacks {

	int OnLoadTexture(String path);

	int OnLoadTextTexture(String text);

	boolean OnRemoveTexture(int ID);

	int OnGetTextureWidth(int ID);

	int OnGetTextureHeight(int ID);

	int OnGetTextureID(int ID);

	/**
	 * Draws text at x, y in the given colour and size onto the texture named by ID and returns a
	 * success flag.
	 */
	boolean OnDrawTextTexture(int ID, String text, int x, int y, int color,
			int size);

	byte[] OnReadGameData(String filePath, int size);

	boolean OnWriteGameData(String filePath, byte[] data);

	void ClearFirst();

	int GetNtpTime();

	byte[] OnReadFile(String filePath, int offset, int length);

	void OnMessage(String message);

	void OnSysError(String reason);

	int OnGetSystemTime();

	void OnPlaySound(int slotIndex);

	boolean OnTestSound(int slotIndex);

	void OnStopSound(int slotIndex);

	void OnSetBgmVolume(float volume);

	void OnSetSeVolume(float volume);

	void OnSetVolume(float volume);

	void OnClearAlertView();

	int OnUpdateAlertView();

	int OnSetAlertView(String title, String message, String okLabel,
			String cancelLabel);

	int OnGetReloadCounter();

	boolean OnSelectSNS();

	void SetAdnetVisible(int status);

	int OnThreadCreate(int threadGroup, int flags);

	boolean OnSendFacebook();

	boolean OnApprequestsFacebook();

	void OnClearWebView();

	int OnSetWebView(String nUrl, float x, float y, float width, float height);

	void OnStartCapture(int startOrEnd);

	void OnFacebookLogin();

	void OnFacebookLogout();

	int GetFacebookStatus();

	int OnMeasureString(String text);

	void HideAdnet();

	void ShowAdnet();

	boolean IsShowAdnet();

	void OnStartAlarm(int delayMillis);

	void OnStopAlarm();

	/**
	 * The three open calls return int handles that the read, write, skip and close calls below
	 * take as their first argument.
	 */
	int OnInputStreamOpenLocalFile(String fileName);

	int OnInputStreamOpenResourceFile(String path);

	int OnOutputStreamOpenLocalFile(String fileName);

	byte[] OnInputStreamRead(int inputStreamHandle, int size);

	int OnOutputStreamWrite(int outputStreamHandle, byte[] data);

	int OnInputStreamClose(int inputStreamHandle);

	int OnOutputStreamClose(int outputStreamHandle);

	int OnInputStreamSkip(int inputStreamHandle, int n);

	void OnSetVibrator(int milliseconds);

	boolean IsFirst();

	void onUpgradeAppButtonClicked();

}
