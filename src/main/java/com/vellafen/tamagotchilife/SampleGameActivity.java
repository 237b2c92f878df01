/*
 * Hosts a native game engine: it builds a GameView, registers itself with SampleGameNatives
 * through GameCallbacks, and answers the engine's On* callbacks for textures, file streams, sound,
 * dialogs, web overlays, alarms, Facebook and billing. onCreate picks a layout by screen shape,
 * adds the game view, copies sound assets once, then sets up Facebook, the ad banner and billing,
 * in that order. Stream handles opened by the engine live in handleTable between their open, read
 * or write, and close calls. Most UI work is posted to the static mHandler rather than done inside
 * the callback. Lifecycle methods pair up: onPause and onDestroy schedule alarms, while onCreate
 * and onResume cancel them.
 */
package com.vellafen.tamagotchilife;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Vibrator;
import android.telephony.TelephonyManager;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import com.facebook.android.Utility;
import com.vellafen.billing.BillingHelper;
import com.vellafen.billing.OnConsumeFinishedListener;
import com.vellafen.billing.OnQueryInventoryFinishedListener;
import com.vellafen.billing.OnPurchaseFinishedListener;
import com.vellafen.tamagotchilife.sound.SoundManager;
import com.vellafen.tamagotchilife.tmgc.TMGC_AlarmService;
import com.vellafen.tamagotchilife.tmgc.AlarmScheduler;
import com.umeng.analytics.MobclickAgent;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

import net.zucks.zucksAdnet.sdk.ZucksAdnetView;

/**
 * Besides the Activity lifecycle, this class is the single receiver of engine callbacks once
 * initViews passes it to SampleGameNatives.setListener.
 */
public class SampleGameActivity extends Activity implements GameCallbacks {

	public static final String TAG = "TamagotchiMainActivity";

	/*****************************************************************
	 * ビュー
	 *****************************************************************/
	private GameView gameView = null;

	TextView labelTop, labelMiddle, labelBottom;
	EditText inputText;
	/**
	 * Set to this in onCreate; used for display-size queries and as the owner of dialogs.
	 */
	Activity activity;

	/**
	 * Application context cached in onCreate; onKeyDown reads its button and message strings from
	 * it.
	 */
	Context appContext;
	
	/**
	 * Static and created when the class loads, so every instance posts its dialog, web view,
	 * Facebook and ad tasks to the same queue.
	 */
	public static final Handler mHandler = new Handler();
	
	/*****************************************************************
	 * Webビュー用パラメータ
	 *****************************************************************/
	private String webUrl;
	/**
	 * Filled by OnSetWebView and read later by createWebView. Only webY and webHeight enter the
	 * layout calculation there.
	 */
	private float webX;
	private float webY;
	private float webWidth;
	private float webHeight;
	
	/*****************************************************************
	 * サウンド用スタティックアクセサ
	 *****************************************************************/
	private static SoundManager soundManager = new SoundManager();
	
	/*****************************************************************
	 * ポーズ関連のフラグと変数
	 *****************************************************************/
	public static boolean isPaused = false;
	
	/**
	 * Copy of the application context for the static helpers. It is set in onCreate and cleared in
	 * onDestroy, and those helpers return false while it is null.
	 */
	public static Context staticAppContext = null;

	/**
	 * While true, tickRetry counts down before sending app request 2 to the engine. onDestroy
	 * clears it.
	 */
	public static boolean retryPending = false;

	/**
	 * Incremented by tickRetry up to 10 while a retry is pending.
	 */
	public static int retryCount = 0;

	/*****************************************************************
	 * カスタムダイアログ関連のフラグ
	 *****************************************************************/
	int alertResult = -1;
	
	/*****************************************************************
	 * アドネット関連のフラグ
	 *****************************************************************/
	boolean adShown = false;
	
	/*****************************************************************
	 * Facebookアプリ用の設定値等
	 *****************************************************************/
	public static final String APP_ID = "YOUR_FACEBOOK_APP_ID";

	/**
	 * Static so the posted Facebook tasks and callbacks can reach the helper created in onCreate.
	 */
	public static com.vellafen.tamagotchilife.facebook.FacebookManager facebookHelper = null;

	/**
	 * Replaced in onCreate by two string resources joined with a newline.
	 */
	public String shareMessage = "Tamagotchi Now!";

	String[] facebookPermissions = new String[] {"publish_stream"};
	
	/*****************************************************************
	 * 課金アプリ用の設定値等
	 *****************************************************************/
	// Billing関連
	static final String UPGRADE_SKU = "tamagotchiangel_0000000001";
    // Request code
    static final int UPGRADE_REQUEST_CODE = 12345;
    // IABUtilヘルパーオブジェクト
    BillingHelper billingHelper = null;

	// handles to streams
	private ObjectRegistry handleTable = new ObjectRegistry(this);
	
	/*****************************************************************
	 * コールバックフラグ
	 *****************************************************************/
	static final int FLAG_NONE = 0;
	
	// 設定保存用キー
	public static final String KEY_FIRST_EXECUTION = "first_execution";
	/**
	 * Stored value true means the ad banner is shown. getPrefBoolean returns true when the key was
	 * never written, so ads show by default.
	 */
	public static final String KEY_NOT_BILLING = "not_billing";
	public static final String KEY_CONVERSION_REPORTED = "not_conversion_tracking_report_done";

	/**
	 * Passed as the mode argument to FacebookManager.initWithPermissions.
	 */
	public static final int DEFAULT_MODE = 0x0;

	/**
	 * Written as the single byte of copyend.dat once the sound assets have been copied.
	 * copySoundAssets skips copying when the file starts with this byte.
	 */
	public static final int COPY_END_MARK = 100;

	/**
	 * The steps run in order: alarms are cancelled, the layout is set, and views are built before
	 * anything calls findViewById(R.id.r1) or addContentView.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {

	    super.onCreate(savedInstanceState);

	    // Cancels any alarm that an earlier onPause or onDestroy scheduled, because the game is
	    // now in the foreground.
	    stopAlarm();
	    TelephonyManager telephonyManager =
	    	(TelephonyManager)this.getSystemService(Context.TELEPHONY_SERVICE);
	    // Any state other than CALL_STATE_IDLE (ringing or off-hook) sends the task to the back,
	    // but creation still continues below.
	    int callState = telephonyManager.getCallState();
	    Logger.debug(TAG, "TelephonyManager.getCallState()=" + callState);
	    // 通話中はバックグラウンドへ移動する
	    if (callState != TelephonyManager.CALL_STATE_IDLE) {
	    	moveTaskToBack(true);
		    Logger.debug(TAG, "this.moveTaskToBack()");
	    }

	    activity = this;
	    appContext = getApplicationContext();
	    staticAppContext = appContext;

        // ソフトキーボード無効化
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        
        Display disp = activity.getWindow().getWindowManager().getDefaultDisplay();
        boolean vertical;
        // The layout is chosen by comparing raw display sizes. For example, 720x1280 gives
        // main_vertical, and 1280x720 or a square screen gives main_horizontal.
        if(disp.getWidth() < disp.getHeight()) {
            vertical = true;
        } else {
            vertical = false;
        }
        if(vertical) {
        	setContentView(R.layout.main_vertical);
        } else {
        	setContentView(R.layout.main_horizontal);
        }

        // Must follow setContentView, because initViews looks up R.id.r1 in the layout that was
        // just set.
        initViews();
	    init();

	    if (soundManager != null) {
	        try {
	        	// The copy has to finish before loadSounds so the files exist in app storage. An
	        	// IOException only skips the copy, and loading still runs.
	        	copySoundAssets();
	        } catch (IOException e) {
	            /* サウンドファイルを抽出できなかった場合は無視する。 */
	        }

	        soundManager.loadSounds();
	    }
	    		    
	    // ----------------------------シェアする文字列を生成---------------------------->>
	    shareMessage = getString(R.string.facebook_share_message1) + "\n" + getString(R.string.facebook_share_message2);
	    // <<----------------------------シェアする文字列を生成----------------------------
	    
	    // ----------------------------Facebookアプリ初期化---------------------------->>
	    Utility.fi = new com.facebook.android.h(APP_ID);
	    Utility.fj = new com.facebook.android.a(Utility.fi);
	    com.facebook.android.ae.b(Utility.fi, this);

	    com.facebook.android.ab.a(new FacebookAuthCallback(this));
	    com.facebook.android.ab.a(new FacebookLogoutCallback(this));
	    
	    // The helper receives this activity and the Utility.fi value assigned just above, so it
	    // must be created after those lines.
	    facebookHelper = new com.vellafen.tamagotchilife.facebook.FacebookManager();
	    facebookHelper.setActivity(this);
	    facebookHelper.initWithPermissions(getBaseContext(), DEFAULT_MODE, Utility.fi, facebookPermissions);
	    
	    // ----------------------------Facebookアプリ初期化----------------------------<<
	    
	    // ----------------------------アドネット設定---------------------------->>
		setupAdBanner();
	    // ----------------------------アドネット設定----------------------------<<

	    // ----------------------------課金設定---------------------------->>
	    // 起動時セットアップ処理
		initBilling();
	    // ----------------------------課金設定----------------------------<<

	    onSetupComplete();

	    // Saved for the MobclickAgent.onPause and onResume calls.
	    umengContext = this;
		MobclickAgent.updateOnlineConfig(this);

		// Shown on every creation of the activity. Its only button has an empty listener, so
		// pressing it just closes the dialog.
		AlertDialog.Builder about = new AlertDialog.Builder(this);
		about.setTitle("星野工作室出品");
		about.setMessage("破解：阿明\r\n" +
				"翻译：阿林\r\n" +
				"美工：阿华");
		about.setPositiveButton("确定",new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
		about.create().show(); // 显示对话框
	}

	
	 private Context umengContext;

	/**
	 * Removes the given view from the same R.id.r1 layout that createWebView adds it to.
	 */
	final void removeWebView(final WebView webView) {
		RelativeLayout mainView = (RelativeLayout)findViewById(R.id.r1);
		mainView.removeView(webView);
	}

	WebView webView = null;

	/**
	 * Writes dataByte to CAPTURE_FILE_NAME in app storage and returns true on success. It returns
	 * false when there is no context or when opening or writing throws; a null array throws inside
	 * the try and also gives false. reserved is ignored. OnSendFacebook and saveToGallery later
	 * read the same file.
	 */
	public static boolean saveCaptureImage(final int reserved,
	        final byte[] dataByte) {
	    boolean result = false;

	    if (staticAppContext != null) {
	        result = true;
	        OutputStream os = null;
	        try {
	            os = staticAppContext.openFileOutput(CAPTURE_FILE_NAME,
	                    Context.MODE_WORLD_READABLE);
	            os.write(dataByte, 0, dataByte.length);
	            os.flush();
	            os.close();
	        } catch (final Exception e) {
	            if (os != null) {
	                result = false;
	                try {
	                    os.close();
	                } catch (final Exception e2) {
	                }
	            } else {
	                result = false;
	            }
	        }
	    }

	    return result;
	}
	public static final String CAPTURE_FILE_NAME = "Tamago_CaptureImage.png";

	/*****************************************************************
	 * WebView生成
	 *****************************************************************/
	final WebView createWebView() {
		// Builds a web view for the URL set by OnSetWebView and either hands the URL to another
		// app or shows a bundled asset page. The view is returned in both cases.
		final WebView webView = new WebView(this);
		// javascriptの有効化
		final WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);

        Display disp = activity.getWindow().getWindowManager().getDefaultDisplay();
        boolean vertical;
        if(disp.getWidth() < disp.getHeight()) {
            vertical = true;
        } else {
            vertical = false;
        }


        final boolean http = webUrl.startsWith("http://");

		final float virtualWidth = 640.0f;
		final float[] params = new float[4];


		params[0] = 0;
		params[1] = 0;
		params[2] = 0;
		params[3] = 0;

		float layoutWidth = 320.0f;
		float layoutHeight = 480.0f;
		float displayWidth = disp.getWidth();
		float displayHeight = disp.getHeight();
		// Example for a 720x1280 screen: 320/720*1280 is about 568.9, truncated to 568, minus 480
		// gives 88. Portrait halves this to 44. deltaRatio is 720/640 = 1.125, so top margin =
		// (webY+44)*1.125, height = webHeight*1.125, and width is the full 720.
		float extraHeight = (int)((layoutWidth / displayWidth) * displayHeight) - layoutHeight;
		float deltaRatio = (displayWidth / virtualWidth);
        // In landscape all four params stay 0, so the view gets zero height and width.
        if(vertical) {
		extraHeight = extraHeight / 2;
		    params[0] = webHeight * deltaRatio;
		    params[1] = displayWidth;
		    params[2] = (webY + extraHeight) * deltaRatio;
		    params[3] = 0;
        }

		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		layoutParams.height = (int)params[0];
		layoutParams.width = (int)params[1];
		layoutParams.topMargin = (int)params[2];
		layoutParams.leftMargin = (int)params[3];

		webView.setLayoutParams(layoutParams);
		webView.setWebViewClient(new UrlOpenWebViewClient(this));
		webView.setVerticalScrollbarOverlay(true);
		webView.setHorizontalScrollBarEnabled(false);
		webView.setVerticalScrollBarEnabled(false);
		// On the external path the view is never added to the layout, but it is still returned.
		if(http) {
		    // 外部アプリで開く
		    webView.stopLoading();
		    final Uri instruction = Uri.parse(webUrl);
		    startActivity(new Intent(Intent.ACTION_VIEW, instruction));
		} else {
		    final RelativeLayout overlay = (RelativeLayout) findViewById(R.id.r1);
		    overlay.addView(webView);
		    webView.loadUrl("file:///android_asset/" + webUrl + ".html");
		}
		return webView;
	}
	/*****************************************************************
	 * Webビュー作成タスク
	 *****************************************************************/
	private boolean scheduleShowWebView() {
		// Always returns true. The view is actually built later, when the posted task runs.
		mHandler.post(new ShowWebViewTask(this));
		return true;
	}

	/*****************************************************************
	 * Webビュー完了タスク
	 *****************************************************************/
	private boolean scheduleClearWebView() {
		// With no web view, nothing is posted and the method returns false.
		if (webView == null) {
			return false;
		}
		mHandler.post(new ClearWebViewTask(this));
		return true;
	}

	/*****************************************************************
	 * 各種初期化処理
	 *****************************************************************/
	private void init() {

	}

	/*****************************************************************
	 * ベース部分とJAVAをつなぐ
	 *****************************************************************/
	@Override
	public void OnMessage(String msg) {
		Logger.debug(TAG, "System Message : " + msg);
	}

	@Override
	public int OnLoadTexture(String fileName) {
		return gameView.loadTexture(fileName);
	}

	@Override
	public int OnLoadTextTexture(String string) {
		return gameView.loadTextTexture(string);
	}

	@Override
	public boolean OnDrawTextTexture(int handle, String text, int x,
			int y, int color, int size) {
		return gameView.drawTextTexture(handle, text, x, y, color, size);
	}

	@Override
	public boolean OnRemoveTexture(int handle) {
		return gameView.removeTexture(handle);
	}

	@Override
	public int OnMeasureString(String string) {
		return gameView.measureString(string);
	}

	@Override
	public int OnGetSystemTime() {
		// Taking the remainder modulo Integer.MAX_VALUE keeps the value non-negative so it fits in
		// an int. It wraps about every 24.8 days, so the engine should only compare nearby
		// readings.
		return (int)(System.currentTimeMillis() % Integer.MAX_VALUE);
	}

	@Override
	public int OnGetTextureWidth(int handle) {
		return gameView.getTextureWidth(handle);
	}

	@Override
	public int OnGetTextureHeight(int handle) {
		return gameView.getTextureHeight(handle);
	}

	@Override
	public int OnGetTextureID(int handle) {
		return gameView.getTextureId(handle);
	}

	@Override
	public int OnGetReloadCounter() {
		return gameView.getReloadCounter();
	}

	@Override
	public int OnSetWebView(String url, float x, float y, float width, float height) {
		webUrl = url;
		webX = x;
		webY = y;
		webWidth = width;
		webHeight = height;

		// Returns -1 in every case, because the view does not exist yet at this point.
		scheduleShowWebView();
		return -1;
	}

	@Override
	public void OnClearWebView() {
		scheduleClearWebView();
	}

	@Override
	public void OnSetVibrator(int milliseconds) {
		final Vibrator vibrator = (Vibrator) getApplicationContext()
				.getSystemService(VIBRATOR_SERVICE);
		// Runs a single vibration of the given length in milliseconds.
		vibrator.vibrate(milliseconds);
	}

	@Override
	public void OnClearAlertView() {
		// 何もしない
	}

	/*****************************************************************
	 * ベース部分とJAVAをつなぐ(サウンド、アラート以外)
	 *****************************************************************/
	// ====コンテナ手動管理部====
	@Override
	public int OnOutputStreamOpenLocalFile(String fileName) {
		// On failure the -1 is returned as the handle, and the error is logged rather than thrown.
		int handle = -1;
		try {
			FileOutputStream os = openFileOutput(fileName, MODE_PRIVATE);
			// The stream stays open under this handle until OnOutputStreamClose removes it.
			handle = handleTable.addObject(os);
		} catch (Exception e) {
			Logger.error(TAG, "OnOutputStreamOpenLocalFile: " + e.toString());
		}
		return handle;
	}

	@Override
	public int OnOutputStreamWrite(int handle, byte[] buffer) {
		// Returns the full buffer length on success, because OutputStream.write either writes
		// everything or throws. Any exception, including a handle whose object is not an
		// OutputStream, gives -1.
		int nbytes = -1;
		try {
			OutputStream os = (OutputStream) handleTable.getObject(handle);
			os.write(buffer);
			nbytes = buffer.length;
		} catch (Exception e) {
			Logger.error(TAG, "OnOutputStreamWrite: " + e.toString());
			nbytes = -1;
		}
		return nbytes;
	}

	@Override
	public int OnOutputStreamClose(int handle) {
		int result = 0;
		try {
			OutputStream os = (OutputStream) handleTable.getObject(handle);
			// The handle is removed before close, so it is freed even if close throws. In that
			// case the result is -1.
			handleTable.removeObject(handle);
			os.close();
		} catch (Exception e) {
			Logger.error(TAG, "OnOutputStreamClose: " + e.toString());
			result = -1;
		}
		return result;
	}

	@Override
	public int OnInputStreamOpenLocalFile(String fileName) {
		int handle = -1;
		try {
			FileInputStream is = openFileInput(fileName);
			// The returned handle is also what OnInputStreamRead, OnInputStreamSkip and
			// OnInputStreamClose expect.
			handle = handleTable.addObject(is);
		} catch (Exception e) {
			Logger.error(TAG, "OnInputStreamOpenLocalFile: " + e.toString());
		}
		return handle;
	}

	@Override
	public int OnInputStreamOpenResourceFile(String path) {
		int handle = -1;
		try {
			// Reads from the APK assets rather than app storage, wrapped in an 8192-byte buffer.
			InputStream is = new BufferedInputStream(getAssets().open(path),
					8192);
			handle = handleTable.addObject(is);
		} catch (Exception e) {
			Logger.error(TAG, "OnInputStreamOpenResourceFile: " + e.toString());
		}
		return handle;
	}

	@Override
	public byte[] OnInputStreamRead(int handle, int nbytes) {
		// When nbytes is 0 or less, reads to the end of the stream. Otherwise it reads at most
		// nbytes, in chunks of up to 1024. Example with nbytes = 2500: reads of 1024 and 1024
		// leave 452, so len drops to 452 and the loop stops after that read. It returns an empty
		// array at end of stream and null on any exception.
		try {
			InputStream is = (InputStream) handleTable.getObject(handle);
			final ByteArrayOutputStream os = new ByteArrayOutputStream();
			byte[] buf = new byte[1024];

			int off = 0;
			int len = buf.length;
			int readLen;

			while (true) {
				// len only ever shrinks, so after a short remainder each later read stays within
				// the remaining count.
				if (nbytes > 0 && len > nbytes) {
					len = nbytes;
				}

				readLen = is.read(buf, off, len);
				if (readLen == -1) {
					break;
				}

				os.write(buf, off, readLen);
				if (nbytes > 0) {
					if ((nbytes -= readLen) <= 0) {
						break;
					}
				}
			}
			return os.toByteArray();

		} catch (Exception e) {
			Logger.error(TAG, "OnInputStreamRead: " + e.toString());
		}
		return null;
	}

	@Override
	public int OnInputStreamSkip(int handle, int nbytes) {
		int num = -1;
		try {
			InputStream is = (InputStream) handleTable.getObject(handle);
			// Returns the number of bytes actually skipped, which can be fewer than requested near
			// the end of the stream.
			num = (int) is.skip(nbytes);
		} catch (Exception e) {
			Logger.error(TAG, "OnInputStreamSkip: " + e.toString());
		}
		return num;
	}

	@Override
	public int OnInputStreamClose(int handle) {
		int result = 0;
		try {
			InputStream is = (InputStream) handleTable.getObject(handle);
			handleTable.removeObject(handle);
			is.close();
		} catch (Exception e) {
			Logger.error(TAG, "OnInputStreamClose: " + e.toString());
			result = -1;
		}
		return result;
	}

	// ====コンテナ一括管理部====
	@Override
	public byte[] OnReadFile(String filepath, int offset, int size) {
		byte[] outCollection = null;

		// try-with-resources closes the asset stream on every path, including exceptions.
		try (final InputStream is = new BufferedInputStream(getAssets().open(filepath),
					8192)) {
			final ByteArrayOutputStream os = new ByteArrayOutputStream();

			// The return value of skip is not checked. Reading starts wherever skip left the
			// stream.
			is.skip(offset);

			byte buf[] = new byte[1024];

			int off = 0;
			int len = buf.length;
			int rlen;
			while (true) {
				// Same loop as OnInputStreamRead: size 0 or less reads to the end, while a
				// positive size caps the total bytes read.
				if (size > 0 && len > size) {
					len = size;
				}
				rlen = is.read(buf, off, len);
				if (rlen == -1) {
					break;
				}
				os.write(buf, off, rlen);
				if (size > 0) {
					if ((size -= rlen) <= 0) {
						break;
					}
				}
			}
			outCollection = os.toByteArray();
		} catch (Exception e) {
			Logger.error(TAG, "OnReadFile: " + e.toString() + ":" + filepath + ":" + size + ":" + offset);
		}
		return outCollection;
	}

	@Override
	public byte[] OnReadGameData(String filepath, int size) {
		// Returns null when the file does not exist or reading fails.
		byte[] data = null;
		int rsize = size;
		File f = getFileStreamPath(filepath);
		if (f.exists()) {
			try (InputStream is = openFileInput(filepath)) {
				int availSize = is.available();
				// A size of 0 or less uses available() as the length. For a local file of 300
				// bytes, size 0 gives a 300-byte array.
				rsize = (rsize <= 0) ? availSize : rsize;
				data = new byte[rsize];
				// A single read call fills the array. The size of the array alone decides the
				// length of the result.
				is.read(data);
			} catch (Exception e) {
				Logger.error(TAG, "OnReadGameData: " + e.toString());
			}
		}
		return data;
	}

	@Override
	public boolean OnWriteGameData(String filepath, byte[] dataByte) {
		// MODE_PRIVATE replaces any existing file, so each call writes the whole save again.
		// Returns true only if the write and the automatic close both succeed.
		try (OutputStream os = openFileOutput(filepath, Context.MODE_PRIVATE)) {
			os.write(dataByte);
			return true;
		} catch (Exception e) {
			Logger.error(TAG, "OnWriteGameData: " + e.toString());
		}
		return false;
	}

	@Override
	public int OnThreadCreate(int callback, int data) {
		// Always -1, so the engine gets no thread from this callback.
		return -1;
	}

	@Override
	public int OnSetAlertView(String title, String message, String okLabel,String cancelLabel) {

		// Reset before posting, so OnUpdateAlertView reports -1 from now until something stores a
		// choice in alertResult.
		alertResult = -1;
		// title, labels and result field are passed to the runnable, and this method returns 0 at
		// once without waiting for the user.
		mHandler.post(new ConfirmDialogRunnable(this, this, title, message, okLabel, cancelLabel));
		return 0;

	}

	@Override
	public int OnUpdateAlertView() {
		return alertResult;
	}

	/*****************************************************************
	 * サウンド系処理
	 *****************************************************************/
	@Override
	public void OnPlaySound(int soundID) {
		// Sound failures are logged and swallowed, so a bad sound ID never throws back into the
		// engine.
		if (soundManager != null) {
			try {
				soundManager.playSound(soundID);
			} catch (Exception e) {
				Logger.error(TAG, "OnPlaySound: " + e.toString());
			}
		}
	}

	@Override
	public void OnStopSound(int soundID) {
		if (soundManager != null) {
			try {
				soundManager.stop(soundID);
			} catch (Exception e) {
				Logger.error(TAG, "OnStopSound: " + e.toString());
			}
		}
	}

	@Override
	public boolean OnTestSound(int soundID) {
		boolean ret = false;

		if (soundManager != null) {
			try {
				// Returns false if the call throws, the same as when no sound is playing.
				ret = soundManager.isSoundPlaying(soundID);
			} catch (Exception e) {
				Logger.error(TAG, "OnStopSound: " + e.toString());
			}
		}
		return ret;
	}

	@Override
	public void OnSetVolume(float volume) {
		if (soundManager != null) {
			try {
				soundManager.setVolume(volume);
			} catch (Exception e) {
				Logger.error(TAG, "OnSetVolume: " + e.toString());
			}
		}
	}

	@Override
	public void OnSetBgmVolume(float volume) {
		if (soundManager != null) {
			try {
				soundManager.setMusicVolume(volume);
			} catch (Exception e) {
				Logger.error(TAG, "OnSetVolume: " + e.toString());
			}
		}
	}

	@Override
	public void OnSetSeVolume(float volume) {
		if (soundManager != null) {
			try {
				soundManager.setEffectVolume(volume);
			} catch (Exception e) {
				Logger.error(TAG, "OnSetVolume: " + e.toString());
			}
		}
	}

	/*****************************************************************
	 * その他
	 *****************************************************************/
	private void initViews() {
		// The constructor arguments are fixed values passed straight through to GameView.
		gameView = new GameView(getApplication(), true, 8, 0);
		gameView.setActivity(this);

		RelativeLayout mainView = (RelativeLayout) findViewById(R.id.r1);
		// The game view goes into R.id.r1, the same container that createWebView later overlays.
		mainView.addView(gameView);

		// サウンドプレイヤーを準備
		soundManager.attachContext(this);
		// From here on the engine's callbacks land on this activity.
		SampleGameNatives.setListener(this);
	}

	/**
	 * Copies every file under the sound_se assets folder into app storage under its bare file
	 * name. The marker copyend.dat makes this a one-time job. An IOException while copying a file
	 * escapes before the marker is written, so the next launch copies again.
	 */
	public void copySoundAssets() throws IOException {
		boolean isCopy = true;
		FileInputStream fis = null;
		byte[] mark = null;
		try {
			fis = openFileInput("copyend.dat");
			mark = new byte[64];
			fis.read(mark);
			fis.close();
			// Only a first byte equal to COPY_END_MARK (100) counts as done. A file that is empty
			// or holds another value triggers a new copy.
			if(mark[0] == COPY_END_MARK) {
				isCopy = false;
			} else {
				isCopy = true;
			}
		} catch (FileNotFoundException e) {
			isCopy = true;
		} catch (IOException e) {
			// Any other read error returns without copying, and without rethrowing.
			return;
		}
		if(isCopy) {
		} else {
			return;
		}
		String assetsPath = "sound_se";
		String[] names = getResources().getAssets().list(assetsPath);
		// When the folder is empty or missing, no marker is written, so this listing is repeated
		// on every launch.
		if (names == null || names.length == 0) {

		} else {
			byte[] buf = new byte[4096];
			AssetManager assetManager = getResources().getAssets();

			for (String filename : names) {
				try (InputStream is = assetManager.open(assetsPath + "/" + filename);
						FileOutputStream fos = openFileOutput(filename, MODE_PRIVATE)) {
					while (true) {
						int readLen = is.read(buf);
						if (readLen == -1) {
							break;
						} else if (readLen > 0) {
							fos.write(buf, 0, readLen);
						}
					}
				}
			}
			// コピー完了の印を保存
			mark = new byte[64];
			// Written only after the loop finishes, so the marker is never present for a partial
			// copy.
			mark[0] = COPY_END_MARK;
			FileOutputStream fos = openFileOutput("copyend.dat", MODE_PRIVATE);
			fos.write(mark, 0, 1);
	    	fos.close();
		}
	}

	public static boolean isKeyguardLocked() {
		if (staticAppContext == null) {
			return false;
		}
		KeyguardManager keyguard = (KeyguardManager) staticAppContext
				.getSystemService(KEYGUARD_SERVICE);
		// Returns true while the lock screen restricts input, and false when there is no context.
		return keyguard.inKeyguardRestrictedInputMode();
	}

	// 10回待ってから再開要求を送る
	public static boolean tickRetry() {
		// While a retry is pending, the first call also resumes all sounds. The next calls return
		// false while retryCount climbs 0 to 10, so ten calls return false. The eleventh call
		// clears the flag, sends request 2 and returns true. It returns true at once when nothing
		// is pending.
		if (retryPending) {
			if (retryCount == 0 && soundManager != null) {
				soundManager.resumeAll();
			}
			if (retryCount < 10) {
				retryCount++;

				return false;
			} else {
				retryPending = false;
				SampleGameNatives.GameSetAppRequest(2);
			}
		}
		return true;
	}

	/**
	 * Copies the capture file to the public Pictures folder as Tamagotchi_ plus a yyyyMMddHHmmss
	 * timestamp plus .png, then asks the media scanner to index it. Two saves within the same
	 * second use the same name, and the second overwrites the first.
	 */
	public static boolean saveToGallery() {
		boolean result = false;

		if (staticAppContext != null) {
			result = true;
			Date date = new Date();
			SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");

			String fileName = "Tamagotchi_" + formatter.format(date) + ".png";

			File dir = Environment
					.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
			File file = new File(dir, fileName);

			BufferedOutputStream outputStream = null;
			InputStream inputStream = null;
			try {
				// Creates the Pictures directory if needed. The result is ignored, so a failure
				// surfaces later as an exception when opening the file.
				dir.mkdirs();
				inputStream = staticAppContext.openFileInput(CAPTURE_FILE_NAME);
				outputStream = new BufferedOutputStream(
						new FileOutputStream(file.toString()));

				byte[] buffer = new byte[4096];
				int readLen = 0;
				while (true) {
					readLen = inputStream.read(buffer);
					if (readLen < 0) {
						break;
					}
					outputStream.write(buffer, 0, readLen);
				}

				outputStream.flush();
				// Runs only after the flush succeeds, so the scanner sees the complete file.
				MediaScannerConnection.scanFile(staticAppContext,
						new String[] { file.toString() }, null,
						new MediaScanListener());
			} catch (final Exception e) {
				try {
					Logger.debug("SaveToGallery", e.getMessage());
				} catch (final Exception e2) {
				}
				result = false;
			} finally {
				// Both streams are closed here on success and on failure. A close error is logged
				// and does not change result.
				try {
					if (outputStream != null) {
						outputStream.close();
					}
					if (inputStream != null) {
						inputStream.close();
					}
				} catch (final IOException e) {
					Logger.debug("CommonFile.writeFile", e.getMessage());
				}
			}
		}

		return result;
	}

	@Override
	public int GetFacebookStatus() {
		// Returns the helper's state value unchanged.
		return facebookHelper.getState();
	}

	@Override
	public boolean OnSendFacebook() {
		// A capture has to have been saved first via saveCaptureImage, because the check is for
		// that file name. If the file is missing, nothing is posted and the method returns false.
		boolean retVal = false;
		File f = getFileStreamPath(CAPTURE_FILE_NAME);

		if (f.exists()) {
			retVal = true;
			mHandler.post(new FacebookSendImageTask(this));
		}
		return retVal;
	}

	@Override
	public boolean OnSelectSNS() {
		mHandler.post(new ShowAlertDialogTask(this, this));
		return true;
	}

	/**
	 * Called from onPause and onDestroy. The order matters: old alarm info is cleared, the engine
	 * rebuilds it, the stop flag is lifted, and only then is the next alarm scheduled from the new
	 * data.
	 */
	private void startAlarm() {
		Logger.debug("TAG", "TMGC_StartAlarm()");

        AlarmScheduler.clearAlarmInfo(this);
        SampleGameNatives.TMGCmakeAlarmInfoData();
    	TMGC_AlarmService.setStopRequested(false);
        AlarmScheduler.scheduleNextAlarm(this, getApplicationContext(),
                mvAlarmReceiver.class, getApplicationContext(), SampleGameActivity.class);

	}

	/**
	 * The reverse of startAlarm: cancels the pending alarm, marks the service as stopped and
	 * clears the stored alarm info.
	 */
	private void stopAlarm() {
		Logger.debug(TAG, "TMGC_StopAlarm()");

		AlarmAndFileUtil.cancelAlarm(getApplicationContext(), mvAlarmReceiver.class);
    	TMGC_AlarmService.setStopRequested(true);

    	AlarmScheduler.clearAlarmInfo(this);
	}
	
	/**
	 * Teardown order: the alarm is scheduled first so it still fires after exit, then the ad view,
	 * billing, engine, game view and sounds are released. GameTerm runs before gameView.release.
	 */
	@Override
	public void onDestroy() {
		// 本体破棄

	    startAlarm();

		if (adView != null) {
			adView.destroy();
		}
		
		/*****************************************************************
		 * 課金アプリ終了処理
		 *****************************************************************/
		disposeBilling();
		Logger.debug(TAG, "call onDestroy()[game_term()start]");
		SampleGameNatives.GameTerm();
		Logger.debug(TAG, "call onDestroy()[game_term()end]");
		gameView.release();
		if (soundManager != null) {
			soundManager.releaseAll(this);
		}
		
		// Static helpers such as saveCaptureImage return false from now on.
		staticAppContext = null;
		
		retryPending = false;
		
		super.onDestroy();
		Logger.debug(TAG, "call onDestroy()");
		System.gc();
		// Ends the whole process, so the next launch starts with fresh static state such as
		// soundManager and retryCount.
		killProcess();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key is always consumed. On engine part 0 it asks whether to exit, and on any
		// other part it sends request 3 to the engine instead.
		boolean ret = true;
		String leaveBtn = appContext
				.getString(R.string.common_exit_positivebutton);
		String cancelBtn = appContext
				.getString(R.string.common_exit_negativebutton);
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			if (SampleGameNatives.GameGetPart() == 0) {
				String msg = appContext
						.getString(R.string.common_exit_message);
				Logger.debug(TAG, "onKeyDown:BackKey:AppExitDialog");
				AlertDialog.Builder builder = new AlertDialog.Builder(activity);
				builder.setMessage(msg).setCancelable(false)
				// はい
				.setPositiveButton(leaveBtn, new FinishOnClickListener(this))
				// いいえ
				.setNegativeButton(cancelBtn, new CancelOnClickListener(this));
				AlertDialog alert = builder.create();
				alert.show();
			} else {
				SampleGameNatives.GameSetAppRequest(3);
			}
			break;
		default:
			// Every other key falls back to the default Activity handling.
			ret = super.onKeyDown(keyCode, event);
			break;
		}
		return ret;
	}

	@Override
	public void onStart() {
		super.onStart();

		Logger.debug(TAG, "call onStart()");
	}

	@Override
	public void onStop() {

		// Same touch call as at the start of onPause, made before super.onStop.
		SampleGameNatives.GameInputSetTouches(-3, -3.0f, -3.0f, -3.0f, -3.0f);
		super.onStop();
		Logger.debug(TAG, "call onStop()");
	}

	@Override
	public void onNewIntent(Intent intent) {
		Logger.debug(TAG, "call onNewIntent() intent=" + intent);
		// setFlags replaces every flag already on the incoming intent with FLAG_ACTIVITY_NEW_TASK
		// alone.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		super.onNewIntent(intent);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	@Override
	public void onPause() {
		Logger.debug(TAG, "activity onPause");

		// Called before super.onPause, with the same arguments as in onStop.
		SampleGameNatives.GameInputSetTouches(-3, -3.0f, -3.0f, -3.0f, -3.0f);
		super.onPause();
		if (soundManager != null) {
			soundManager.pauseAll();
		}
		gameView.onPause();

		// Schedules alarms while the game is in the background. onResume cancels them again.
		startAlarm();
		
		MobclickAgent.onPause(umengContext);

	}

	@Override
	public void onResume() {
		Logger.debug(TAG, "activity onResume");

		super.onResume();

		// Mirrors onPause: sounds and the game view resume, and the background alarm is cancelled.
		if (soundManager != null) {
			soundManager.resumeAll();
		}
		gameView.onResume();

		stopAlarm();

		MobclickAgent.onResume(umengContext);
	}

	@Override
	public void OnSysError(final String param) {
		// Posts a task, then blocks the calling thread for 8000 ms before finishing the activity.
		// An interrupt ends the wait early, and finish still runs.
		mHandler.post(new NoOpRunnable(this));
		try {
			Thread.sleep(8000);
		} catch (InterruptedException e1) {
		}
		finish();
		return;
	}

	/*****************************************************************
	 * Facebook系処理
	 *****************************************************************/
	@Override
	public void OnFacebookLogin() {
		mHandler.post(new FacebookLoginTask(this));
	}
	
	@Override
	public void OnFacebookLogout() {
		mHandler.post(new FacebookLogoutTask(this));
	}
	@Override
	public boolean OnApprequestsFacebook() {
		mHandler.post(new FacebookAppRequestTask(this));

		return true;
	}

	/*****************************************************************
	 * キャプチャ処理
	 *****************************************************************/
	@Override
	public void OnStartCapture(int reserved) {

		// Only sets a flag. The capture itself happens when the game view next acts on it.
		gameView.setCaptureRequested(true);
	}

	// 起動時セットアップ終了後の処理
	public void onSetupComplete() {
	}

	/*****************************************************************
	 * 設定保存関連
	 *****************************************************************/
	@Override
	public void ClearFirst() {
		// After this call, IsFirst returns false, because the stored value replaces the default of
		// true.
		savePrefBoolean(KEY_FIRST_EXECUTION, false);
	}

	@Override
	public boolean IsFirst() {
		return getPrefBoolean(KEY_FIRST_EXECUTION);
	}

	@Override
	public boolean IsShowAdnet() {
		// Reads KEY_NOT_BILLING, which is true until HideAdnet stores false.
		return getPrefBoolean(KEY_NOT_BILLING);
	}

	@Override
	public void SetAdnetVisible(int status) {
		// Any non-zero status means visible. The change is applied later, on mHandler.
		final boolean isVisible = status != 0;

		mHandler.post(new AdVisibilityTask(this, isVisible));
	}

	@Override
	public void ShowAdnet() {
		// Only the stored preference changes here. Current visibility changes through
		// SetAdnetVisible or the next setupAdBanner.
		savePrefBoolean(KEY_NOT_BILLING, true);
	}

	@Override
	public void HideAdnet() {
		savePrefBoolean(KEY_NOT_BILLING, false);
	}

	// 直接メッセージボックスを表示する
	void logError(String msg) {
		Logger.error(TAG, "**** TrivialDrive Error: " + msg);
		// Logs the message, then shows it in a dialog via showAlert.
		showAlert("Error: " + msg);
	}

	void showAlert(String message) {
		mHandler.post(new MessageDialogRunnable(this, this, message));
	}

	boolean getPrefBoolean(String key) {
		// Uses the activity's own preferences file. A missing key reads as true.
		return getPreferences(MODE_PRIVATE).getBoolean(key, true);
	}

	void savePrefBoolean(String key, boolean data) {
		SharedPreferences.Editor editor = getPreferences(MODE_PRIVATE).edit();
		editor.putBoolean(key, data);
		// commit writes synchronously and blocks until the value is stored.
		editor.commit();
		Logger.debug(TAG, "Saved data: " + key + " = " + data);
	}
	
	/************************************************************************
	 * 課金に関する処理
	 ************************************************************************/
	OnQueryInventoryFinishedListener inventoryListener = new InventoryQueryListener(this);
	/**
	 * Created when the activity object is built, so they exist before initBilling runs in
	 * onCreate.
	 */
	OnPurchaseFinishedListener purchaseListener = new PurchaseFinishedListener(this);
	OnConsumeFinishedListener consumeListener = new ConsumeFinishedListener(this);

	// 課金アプリケーション使用時の処理開始
	public void initBilling() {
		// Decrypts the embedded billing key. Any failure leaves key as the empty string, and the
		// decryptor is released whether or not decryption worked.
		String key;
		KeyDecryptor encryptedKeyDecryptor = null;
		try {
			encryptedKeyDecryptor = new KeyDecryptor();
			encryptedKeyDecryptor.initialize();
			key = new String(encryptedKeyDecryptor.decrypt(encryptedKeyDecryptor.hexToBytes(
				"1381d87d4af89fb6ac418b932413e90fb8c2341510b16dfd8d8c64362ab2df1c14807adac33736cdc8cd16e8bcd5cb52e63c2790e717b7d0d3cd025b0d18951c4469f4b3bd33ddee346983591390a2645b7b9f6c63cc40c8a42031f7a17dd1189b22d9b9ce7e600b7f230b9c9f543450bf914e1600aeec020fb74741f78bf4819d9175474d53ee50603c1c6e1f73113edc8812108142a3a6a705dfa755a35068c41c869cca48e55cb2176406886efb1094f492565b2d6db12c7701c136135180ac30c6a8455aa8b607f77aaacb02ee43a2aba403c5b5a0afa5e284399e89b2e7453235f82ae98e47620544b073976b903f21216e00edfdb31975e0229deeab607f8103b4cdb049d58d3c74af0185ae3bec62fb4c500b350f27afcd844eb8fb81d648db8dc1b42f066199b691b49976418685d786bda274d0f4da1e7f7af588b9ae462dd15e9cae750339e5f1c9ae419725330aeb19571d08af6a6481fbceba7b7e2b7c36c015666f43218257068f27f4e24f27bee28b295e9e54c229e5f64a8d1ae47927aedf4e81c58594fd416669e5148eba8f24ca0b5088bcf638bb2e0bcc")));
		} catch (Exception e) {
			e.printStackTrace();
			key = "";
		} finally {
			if (encryptedKeyDecryptor != null) {
				try {
					// 正常・異常発生ともにリソースの解放を実施
					encryptedKeyDecryptor.release();
				} catch (Exception e) {
					// 解放時の例外は出力のみ行う
					e.printStackTrace();
				}
			}
		}
		// Both checks throw a RuntimeException, which escapes onCreate. One checks for a
		// placeholder key, the other for a com.example package.
		if(key.contains("CONSTRUCT_YOUR")) {
			throw new RuntimeException("Please put your app's public key in MainActivity.java. See README.");
		}
		if(getPackageName().startsWith("com.example")) {
			throw new RuntimeException("Please change the sample's package name! See README.");
		}
		// Cretes instance of helper
		Logger.debug(TAG, "Creating IAB helper.");
		billingHelper = new BillingHelper(this, key);
		// Debug logging is always turned on for the helper.
		billingHelper.enableDebugLogging(true);
		// Start setup.
		Logger.debug(TAG, "Starting setup.");
		// Setup is asynchronous, and its result comes back through SetupFinishedListener.
		billingHelper.startSetup(new SetupFinishedListener(this));
	}
	
	// 課金アプリケーション使用可能時の処理
	public void onBillingReady() {
	}

	// 課金終了時の処理
	public void disposeBilling() {
		Logger.debug(TAG, "Destroying helper.");
		// Safe to call more than once, because the helper is nulled after dispose.
		if (billingHelper != null) {
			billingHelper.dispose();
		}
		billingHelper = null;
	}

	/************************************************************************
	 * アドネットワークに関する処理
	 ************************************************************************/
	// アドネットワーク用ビューレイアウト設定部
	ZucksAdnetView adView = null;
	/**
	 * Adds a full-screen overlay with bottom gravity holding a banner whose height scales from 50
	 * units on a 320-wide virtual screen. Example at 720x1280: scale 320/720, target height 568,
	 * banner 1280/568*50, which truncates to 112 px. At 1280x720, 720*0.25 = 180 is below 480, so
	 * target height is 480 and the banner is 720/480*50 = 75 px.
	 */
	public void setupAdBanner() {
	    net.zucks.zucksAdnet.sdk.b adnet = net.zucks.zucksAdnet.sdk.b.x(getApplicationContext());
    	adnet.D(0);
    	adnet.C(28);
		final RelativeLayout adlayout = new RelativeLayout(getApplicationContext());
    	adlayout.setGravity(android.view.Gravity.BOTTOM);
		// addContentView puts this layout on top of the content set in onCreate, so the banner
		// sits over the bottom of the game.
		addContentView(adlayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

		ZucksAdnetView adview = new ZucksAdnetView(getApplicationContext());
		Display disp = activity.getWindow().getWindowManager().getDefaultDisplay();
		float displayWidth = disp.getWidth();
		float displayHeight = disp.getHeight();
		float virtualWidth = 320.0f;
		float virtualHeight = 480.0f;
		float scale = virtualWidth / displayWidth;
        float targetHeight = (int)(displayHeight * scale);
        if(scale * displayHeight < virtualHeight) {
        	targetHeight = virtualHeight;
        }
		float adHeight = 50.0f;
		RelativeLayout.LayoutParams adLayoutParam = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,(int)(displayHeight / targetHeight * adHeight));
    	adlayout.addView(adview, adLayoutParam);
    	
        // アドネットワーク用ビューを取得。
        adView = adview;
        
        /* 初期状態のビュー表示設定		 */
        Logger.debug(TAG, "Show Adnet: " + IsShowAdnet());
		// Initial visibility follows the stored ad preference. INVISIBLE still reserves the
		// banner's space.
		if (IsShowAdnet()) {
			adview.setVisibility(View.VISIBLE);
		} else {
			adview.setVisibility(View.INVISIBLE);
		}
	}

	/************************************************************************
	 * Billingに関する処理
	 ************************************************************************/
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Logger.debug(TAG, "onActivityResult(" + requestCode + "," + resultCode + "," + data);
		// Pass on the activity result to the helper for handling
		if (!billingHelper.handleActivityResult(requestCode, resultCode, data)) {
		    super.onActivityResult(requestCode, resultCode, data);
		} else {
		    Logger.debug(TAG, "onActivityResult handled by IABUtil.");
		}
	}

	@Override
	public void onUpgradeAppButtonClicked() {
		Logger.debug(TAG, "Upgrade button clicked; launching purchase flow for upgrade.");
		Logger.debug(TAG, "this     = " + this);
		Logger.debug(TAG, "actibity = " + activity);
		setUpgradeButtonEnabled(true);
		// The purchase result returns through onActivityResult with UPGRADE_REQUEST_CODE, which
		// handleActivityResult passes on to purchaseListener.
		billingHelper.launchPurchaseFlow(this, UPGRADE_SKU, UPGRADE_REQUEST_CODE, purchaseListener);
	}

	void setUpgradeButtonEnabled(boolean setting) {
	}
	
    @Override
	public void OnStartAlarm(int delayMillis) {
		Logger.debug(TAG, "OnStartAlarm()");

		// Schedules a single alarm after delayMillis. Unlike startAlarm, it does not clear or
		// rebuild the alarm info first.
		TMGC_AlarmService.setStopRequested(false);
        AlarmAndFileUtil.setAlarmDelayed(getApplicationContext(),  mvAlarmReceiver.class, delayMillis);
	}

	@Override
	public void OnStopAlarm() {
		Logger.debug(TAG, "OnStopAlarm()");

		// Cancels only the receiver alarm and sets the stop flag. Unlike stopAlarm, it leaves the
		// stored alarm info in place.
		AlarmAndFileUtil.cancelAlarm(getApplicationContext(),  mvAlarmReceiver.class);
    	TMGC_AlarmService.setStopRequested(true);
	}

	@Override
	public int GetNtpTime() {
		// Always returns 0.
		return 0;
	}

    public void killProcess() {
    	// Kills the current process by its own pid. Nothing after this call in onDestroy runs.
    	android.os.Process.killProcess(android.os.Process.myPid());
	}

}
