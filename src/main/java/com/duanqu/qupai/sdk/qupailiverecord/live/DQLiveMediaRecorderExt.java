/*
 * Runs a live-streaming recorder that wires the camera, a beauty/watermark renderer, video and
 * audio encoders and an FLV push task into one lifecycle. Calls must come in order: init, then
 * prepare, then startRecord and stopRecord, then reset and release. mStatus moves through those
 * stages, and the camera callbacks also change it. isRecording and mConnectionStatus are shared by
 * the feedback listener and the connectivity receiver to decide when to rebuild the push
 * connection. Integer flags (1 beauty, 4 auto focus, 8 torch) are routed through a flag manager to
 * the action objects registered in init.
 */
package com.duanqu.qupai.sdk.qupailiverecord.live;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.view.Display;
import android.view.Surface;
import android.view.WindowManager;

import com.duanqu.qupai.android.camera.CameraClient;
import com.duanqu.qupai.android.camera.CameraSurfaceController;
import com.duanqu.qupai.android.camera.CaptureRequest;
import com.duanqu.qupai.android.camera.SessionRequest;
import com.duanqu.qupai.live.LiveAudioStream;
import com.duanqu.qupai.live.LiveVideoStream;
import com.duanqu.qupai.logger.DataStatistics;
import com.duanqu.qupai.logger.DataStatisticsModel;
import com.duanqu.qupai.logger.IOUtil;
import com.duanqu.qupai.logger.data.collect.DataCollectTrunk;
import com.duanqu.qupai.logger.data.collect.DataTrunkStatistics;
import com.duanqu.qupai.logger.data.collect.LoggerConstant;
import com.duanqu.qupai.logger.event.LiveEventBus;
import com.duanqu.qupai.quirks.Quirk;
import com.duanqu.qupai.quirks.QuirksStorage;
import com.duanqu.qupai.recorder.AudioPacketWriter;
import com.duanqu.qupai.recorder.RecorderTask;
import com.duanqu.qupai.sdk.qupailiverecord.beauty.DQLiveBeautyRender;
import com.duanqu.qupai.sdk.qupailiverecord.event.DQLiveEvent;
import com.duanqu.qupai.sdk.qupailiverecord.event.DQLiveEventDispatcher;
import com.duanqu.qupai.sdk.qupailiverecord.event.DQLiveEventSubscriber;
import com.duanqu.qupai.sdk.qupailiverecord.model.DQLiveWatermark;
import com.duanqu.qupai.utils.MathUtil;

import java.util.Map;

/**
 * living record interface Implementation
 */
 class DQLiveMediaRecorderExt implements DQLiveMediaRecorder {

	
	/**
	 * mStatus starts at RELEASED. init sets INITIALIZED, the onSessionAttach callback sets
	 * PREPARED, onDeviceDetach drops back to INITIALIZED, and release returns to RELEASED. Most
	 * camera controls act only in PREPARED.
	 */
	private static final int STATUS_INITIALIZED = 3;
	private static final int STATUS_PREPARED = 1;
	private static final int STATUS_RELEASED = 4;

	/**
	 * Kept so that prepare can reapply a size given earlier by setPreviewSize to the surface
	 * controller it creates; size() > 0 means a size was set.
	 */
	private final Resolution mPreviewResolution = new Resolution();

	private Context mContext;

	/**
	 * Silently ignored unless the camera session is attached.
	 */
	public void autoFocus(float x, float y) {
		if (this.mStatus == STATUS_PREPARED) {
			mCameraClient.autoFocus(x, y, mSurfaceController);
		}
	}

	/**
	 * @return The live record report logs.See also {@link DQLiveRecordReporter}
	 */
	public DQLiveRecordReporter getRecordReporter() {
		return mReporter;
	}

	/**
	 * The scale is relative to the current ratio. For example, zoomRatio 2 and scale 1.5 give 3;
	 * with a max level of 4, a scale of 3 gives 6, which is clamped to 4. The result never falls
	 * below 1.
	 */
	public void setZoom(float scaleFactor) {
		if (this.mStatus == STATUS_PREPARED) {
			float targetZoom = mCameraClient.zoomRatio * scaleFactor;
			mCameraClient.setZoom(
					MathUtil.clamp(targetZoom, 1f, mConfig.getMaxZoomLevel()),
					null);
		}
	}

	public void focusing(float x, float y) {
		if (this.mStatus == STATUS_PREPARED) {
			mCameraClient.autoFocus(x, y, mSurfaceController);
		}
	}

	/**
	 * Has no effect until prepare has created the surface controller. With a configured rotation
	 * of 90 or 270 and the device in rotation 0 or 2, width and height are swapped: 1280x720 is
	 * stored and applied as 720x1280.
	 */
	public void setPreviewSize(int w, int h) {

		if (mSurfaceController != null && mContext != null) {

			switch (mConfig.getDisplayRotation()) {
			case 90:
			case 270:

				WindowManager windowManager = (WindowManager) mContext
						.getSystemService(Context.WINDOW_SERVICE);

				Display display = windowManager.getDefaultDisplay();

				// Display.getRotation returns the Surface.ROTATION_* constants 0 to 3, so 0 and 2
				// are the natural and upside-down orientations.
				switch (display.getRotation()) {
				case 0:
				case 2:
					mPreviewResolution.setWidth(h);
					mPreviewResolution.setHeight(w);
					mSurfaceController.setResolution(h, w);
					break;
				case 1:
				case 3:
					mPreviewResolution.setWidth(w);
					mPreviewResolution.setHeight(h);
					mSurfaceController.setResolution(w, h);
					break;
				default:
					break;
				}

				break;
			default:
				mPreviewResolution.setWidth(w);
				mPreviewResolution.setHeight(h);
				mSurfaceController.setResolution(w, h);
			}
		}

	}

	private OnLiveRecordErrorListener mRecordErrorListener;

	private DataTrunkStatistics mDataTrunkStatistics;

	private RecorderTask mRecorderTask;

	private LiveVideoStream mVideoStream;
	private LiveAudioStream mAudioStream;
	private AudioPacketWriter mAudioWriter;

	private long mStartTime;

	private CameraClient mCameraClient;
	private Surface mPreviewSurface;
	private DQLiveRecordConfig mConfig;
	private CameraSurfaceController mSurfaceController;

	private OnRecordStatusListener mRecordStatusListener;

	private DQLiveBeautyRender mBeautyRenderer;

	private OnNetworkStatusListener mNetworkStatusListener;

	private DQLiveFlagController mFlagController;

	private DQLiveFlagManager mFlagManager;

	private IntentFilter mConnectIntentFilter;

	private DQLiveRecordReporter mReporter;

	/**
	 * Works in any state after init creates the flag manager, whereas removeFlag below needs
	 * PREPARED.
	 */
	public void addFlag(int flag) {
		if (mFlagManager != null)
			mFlagManager.addFlag(flag);
	}

	public void removeFlag(int flag) {
		if (this.mStatus == STATUS_PREPARED)
			mFlagManager.removeFlag(flag);
	}

	private int mStatus = STATUS_RELEASED;

	private boolean isRecording = false;

	/**
	 * Last status reported by the push task. The value 8 marks a lost connection that
	 * mConnectionReceiver may rebuild; stopRecord sets it back to the STATUS_RELEASED value.
	 */
	private int mConnectionStatus = STATUS_RELEASED;

	long videoFrameCount;
	long lastVideoFrameCount;

	private boolean mCameraOpen = false;

	private boolean isPreviewOpen = false;

	DataStatisticsModel mLogStatisticsModel;

	DataStatistics mLogDataStatistics;

	/**
	 * True after onNetworkBusy has been reported and before the matching onNetworkFree, so each
	 * transition reaches the listener once.
	 */
	private boolean mCurrNetworkBusy = false;

	private DataStatistics mBitrateDataStatistics;

	private DQLiveEventDispatcher mEventDispatcher = new DQLiveEventDispatcher();

	/**
	 * Rebuilds the whole push pipeline to the URL that startRecord stored in mConfig; does nothing
	 * unless PREPARED.
	 */
	private void reconnect() {

		Log.d("LiveRecord", "====== reconnect =====");

		if (this.mStatus == STATUS_PREPARED) {
			stopRecord();
			startRecord(mConfig.getOutputUrl());
		}
	}

	/**
	 * Counts bandwidth reports of level 3 or higher since the last busy or free notification.
	 */
	private int mNetWorkBusyCount = 0;

	/**
	 * Receives connection and bandwidth feedback from the active RecorderTask; stopRecord detaches
	 * it.
	 */
	RecorderTask.OnFeedbackListener mRecorderTaskFeedback = new RecorderTask.OnFeedbackListener() {

		public void OnStatusChange(RecorderTask task, int status) {

			Log.d("LiveRecord", " ===== status = " + status
					+ "======");

			// 已经结束录制
			if (!isRecording)
				return;

			mConnectionStatus = status;

			// Positive statuses are forwarded as connection changes; zero or negative ones are
			// reported as errors first.
			if (status > 0) {
				// 网络状态正常
				if (mNetworkStatusListener != null) {
					mNetworkStatusListener.onConnectionStatusChange(status);
				}
			} else {

				// 网络状态不正常
				if (mRecordErrorListener != null)
					mRecordErrorListener.onError(status);

				switch (status) {

				// This one code is reported as an error only, with no reconnect handling.
				case -1313558101:
					break;
				default:
					// connection lost, the connectivity receiver may reconnect
					mConnectionStatus = 8;
					// 直播过程中，网络连接异常
					if (mNetworkStatusListener != null) {

						// If a network is already connected, the listener is asked at once whether
						// to reconnect. Otherwise status 8 stays set so that the connectivity
						// receiver reconnects once the network changes.
						ConnectivityManager connectivityManager = (ConnectivityManager) mContext
								.getSystemService(Context.CONNECTIVITY_SERVICE);
						NetworkInfo activeNetworkInfo = connectivityManager
								.getActiveNetworkInfo();
						if (activeNetworkInfo != null
								&& activeNetworkInfo.isConnected()) {
							// 询问是否需要重连
							if (mNetworkStatusListener.onNetworkReconnect()) {
								reconnect();
							}
						}
					} else
						break;
				}
			}
		}

		@Override
		public void OnNetworkBandwidth(RecorderTask task, int bandwidthStatus) {
			Log.d("LiveRecord",
					"====bufferTest,network band width status = " + bandwidthStatus
							+ "=======");
			// A free report resets the busy counter and sends onNetworkFree only if busy had been
			// reported.
			if (bandwidthStatus == 1 // 网络恢复正常
					&& mVideoStream != null)
			{

				mVideoStream.onNetworkFree();

				if (mNetworkStatusListener != null && mCurrNetworkBusy) {
					mNetworkStatusListener.onNetworkFree();
					mCurrNetworkBusy = false;
				}

				mNetWorkBusyCount = 0;

			} else {
				// Every non-free level throttles the video stream, but only levels of 3 or more
				// count toward the busy notice.
				if (mVideoStream != null)
					mVideoStream.onNetworkBusy(bandwidthStatus);

				// 网络繁忙状态
				if (bandwidthStatus >= 3)
					mNetWorkBusyCount++;

				// Three reports at level 3 or more trigger onNetworkBusy once. The counter is
				// cleared even when no listener is set, so the next notice needs three more.
				if (mNetWorkBusyCount >= 3
						&& !mCurrNetworkBusy) {
					if (mNetworkStatusListener != null) {
						mNetworkStatusListener.onNetworkBusy();
						mCurrNetworkBusy = true;
					}
					mNetWorkBusyCount = 0;
				}

			}
		}

		@Override
		public void onLoggerOut(RecorderTask task, String log) {
		}

	};

	private void stopPushLogStores() {
		mLogStatisticsModel = null;
		mLogDataStatistics.stop();
	}

	private void startPushLogStores(String outUrl) {
	}

	/**
	 * A camera error marks the device closed and tears down the preview before the code is
	 * reported.
	 */
	CameraClient.OnErrorListener mCameraErrorListener = new CameraClient.OnErrorListener() {

		@Override
		public void onError(CameraClient client, int errorCode) {

			synchronized (this) {
				mCameraOpen = false;
			}

			reset();

			if (mRecordStatusListener != null)
				mRecordStatusListener.onDeviceAttachFailed(errorCode);

		}

		@Override
		public void onIllegalOutputResolution(int width, int height) {

			if (mRecordStatusListener != null)
				mRecordStatusListener.onIllegalOutputResolution();

		}

	};

	CameraClient.Callback mCameraCallback = new CameraClient.Callback() {

		@Override
		public void onCaptureUpdate(CameraClient client) {

		}

		// Exposure compensation of -1 leaves the camera default. Other values are clamped to
		// 0..100 in the config and scaled to the camera maximum: a maximum of 12 and a setting of
		// 50 give 12*50/100 = 6. The saved flashMode is reapplied so the torch state survives a
		// reattach.
		@Override
		public void onDeviceAttach(CameraClient client) {
			SessionRequest request = client.getSessionRequest();
			if (mConfig.getExposureCompensation() != -1) {
				if (mConfig.getExposureCompensation() < 0) {
					mConfig.mExposureCompensation = 0;
				} else if (mConfig.getExposureCompensation() > 100) {
					mConfig.mExposureCompensation = 100;
				}
				request.mExposureCompensation = client.getCharacteristics()
								.getMaxExposureCompensation()
						* mConfig.getExposureCompensation() / 100;
			}
			request.previewFrameRate = mConfig.mFrameRate;
			mCameraClient.setFlashMode(flashMode, null);
			synchronized (this) {
				mCameraOpen = true;
			}

			if (mRecordStatusListener != null)
				mRecordStatusListener.onDeviceAttach();

		}

		// Dropping to INITIALIZED makes zoom, focus, flash and switchCamera no-ops until the
		// session attaches again.
		@Override
		public void onDeviceDetach(CameraClient client) {
			mStatus = STATUS_INITIALIZED;
			synchronized (this) {
				mCameraOpen = false;
			}
			if (mRecordStatusListener != null)
				mRecordStatusListener.onDeviceDetach();
		}

		// The only place mStatus becomes PREPARED.
		@Override
		public void onSessionAttach(CameraClient client) {

			mStatus = STATUS_PREPARED;

			if (mRecordStatusListener != null)
				mRecordStatusListener.onSessionAttach();

		}

		@Override
		public void onSessionDetach(CameraClient client) {

			if (mRecordStatusListener != null)
				mRecordStatusListener.onSessionDetach();

		}

	};

	/**
	 * Run by the flag controller for flag 1; isAdd is true when the flag is added.
	 */
	DQLiveFlagAction beautyAction = new DQLiveFlagAction() {

		@Override
		public Object doAction(boolean isAdd) {

			if (mStatus == STATUS_INITIALIZED || mStatus == STATUS_PREPARED) {

				mBeautyRenderer.switchBeauty(isAdd);
			}

			return null;
		}

	};

	/**
	 * Remembered so onDeviceAttach can restore it.
	 */
	private String flashMode = "off";

	/**
	 * Flag 8 drives the torch; it only changes on a back camera whose device is open.
	 */
	DQLiveFlagAction flashModeAction = new DQLiveFlagAction() {

		@Override
		public Object doAction(boolean isAdd) {

			if (mStatus == STATUS_PREPARED) {

				if (!mCameraClient.isFrontCamera() && mCameraOpen) {

					if (isAdd) {
						flashMode = "torch";
						mCameraClient.setFlashMode(flashMode, null);
					} else {
						flashMode = "off";
						mCameraClient.setFlashMode(flashMode, null);
					}
				}
			}

			return null;
		}

	};

	/**
	 * Flag 4 selects "auto" focus when added and "continuous-video" when removed. The session
	 * request is updated too, so the mode stays with the session; the result callback is ignored.
	 */
	DQLiveFlagAction autoFocusAction = new DQLiveFlagAction() {

		@Override
		public Object doAction(boolean isAdd) {

			if (mStatus == STATUS_PREPARED) {

				if (mCameraClient != null) {

					SessionRequest request = mCameraClient.getSessionRequest();

					CaptureRequest.OnCaptureRequestResultListener mFocusModeListener = new CaptureRequest.OnCaptureRequestResultListener() {

						@Override
						public void onCaptureResult(int result) {

						}

					};

					if (!isAdd) {
						mCameraClient.setFocusMode(
								"continuous-video",
								mFocusModeListener);
						if (request != null)
							request.mFocusMode = "continuous-video";
					} else {
						if (request != null)
							request.mFocusMode = "auto";

						mCameraClient.setFocusMode(
								"auto",
								mFocusModeListener);
					}
				}
			}

			return null;
		}

	};

	/**
	 * Registered in init for connectivity changes. It reconnects only while recording after the
	 * feedback listener marked the link lost (status 8).
	 */
	BroadcastReceiver mConnectionReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {

			if (isRecording && mConnectionStatus == 8) {
				Log.d("LiveRecord",
						"====== connection receiver, Reconnect ====");
				reconnect();
			}
		}
	};

	public void setOnNetworkStatusListener(OnNetworkStatusListener listener) {
		this.mNetworkStatusListener = listener;
	}

	public void setOnRecordErrorListener(OnLiveRecordErrorListener listener) {
		this.mRecordErrorListener = listener;
	}

	public void setOnRecordStatusListener(OnRecordStatusListener listener) {
		this.mRecordStatusListener = listener;
	}

	/**
	 * Applies only while flag 1 is set. The input is clamped to 0..100 and mapped to 0..7 with
	 * truncation: 50 gives 3.5, which becomes 3, and 100 gives 7.
	 */
	public void setBeautyLevel(int level) {

		if (mFlagManager.isContainFlag(1)) {

			if (level > 100)
				level = 100;
			else if (level < 0)
				level = 0;

			// convert [0,100] to [0,7]
			mBeautyRenderer.setBeautyLevel((int) (level * 7 / 100.0f));
		}

	}

	/**
	 * Acts only from RELEASED, so repeated calls do nothing. The reporter and upload statistics
	 * are created only when the ALIVC_DEBUG manifest meta-data is false; otherwise mReporter stays
	 * null. The state ends at INITIALIZED and EVENT_INIT_DONE is sent.
	 */
	public void init(Context context) {

		if (this.mStatus == STATUS_RELEASED) {

			// 绑定直播事件分发器
			LiveEventBus.getInstance().specifyDispatcher(mEventDispatcher);

			// 读取debug配置
			LoggerConstant.DEBUG = IOUtil.readBooleanMetaData(context,
					"ALIVC_DEBUG", false);

			if (!LoggerConstant.DEBUG) {

				// 初始化log reporter对象
				mReporter = new DQLiveRecordReporterImpl();

				// 开始上报
				mDataTrunkStatistics = new DataTrunkStatistics(1000);
				mDataTrunkStatistics.start();
			}

			// The application context is kept because the receiver is registered here and
			// unregistered in release on the same object.
			this.mContext = context.getApplicationContext();
			mCameraClient = new CameraClient();

			mCameraClient.setCallback(this.mCameraCallback);

			mCameraClient.setOnErrorListener(this.mCameraErrorListener);

			mBeautyRenderer = new DQLiveBeautyRender();

			mBeautyRenderer.initRenderer(context.getAssets(), mCameraClient);

			// 美颜默认关闭
			mBeautyRenderer.switchBeauty(false);

			mFlagController = new DQLiveFlagController();

			mFlagManager = new DQLiveFlagManager();

			// Flag numbers map to actions: 1 beauty, 8 flash, 4 auto focus; isFlagSupported uses
			// the same numbers.
			mFlagController.put(1, this.beautyAction);

			mFlagController.put(8, this.flashModeAction);

			mFlagController.put(4, this.autoFocusAction);

			mFlagManager.setFlagController(mFlagController);

			// 添加网络状态监控
			mConnectIntentFilter = new IntentFilter(
					ConnectivityManager.CONNECTIVITY_ACTION);

			mContext.registerReceiver(mConnectionReceiver, mConnectIntentFilter);

			mStatus = STATUS_INITIALIZED;

			LiveEventBus.getInstance().dispatchEvent(
					DQLiveEvent.EventType.EVENT_INIT_DONE, null);

		}

	}

	/**
	 * A PREPARED recorder is reset first. From INITIALIZED the surface is attached, the config is
	 * built and the preview starts. Calling it in the RELEASED state throws IllegalStateException.
	 */
	public void prepare(Map<String, Object> params, Surface surface) {

		synchronized (this) {

			if (this.mStatus == STATUS_PREPARED)
				reset();

			if (this.mStatus == STATUS_INITIALIZED) {

				this.mPreviewSurface = surface;
				try {
					// Any failure to attach the surface is rethrown unchecked.
					mSurfaceController = mCameraClient.addSurface(surface);
				} catch (Exception e) {
					throw new IllegalStateException(e);
				}
				if (mPreviewResolution.size() > 0)
					mSurfaceController.setResolution(
							mPreviewResolution.getWidth(),
							mPreviewResolution.getHeight());

				mSurfaceController.setDisplayMethod(32);

				int originalDisplayMethod = mSurfaceController.getDisplayMethod();

				// Bit 0x80 is the preview mirror bit. The XOR branch runs only when the bit is
				// set, so it always clears it.
				if (mCameraClient.isFrontCamera()
						&& QuirksStorage
								.getBoolean(Quirk.FRONT_CAMERA_PREVIEW_DATA_MIRRORED)) {

					// 如果是前置摄像头，并且设置了前置摄像头镜像反转，则预览反转
					mSurfaceController
							.setDisplayMethod(originalDisplayMethod
									| 0x80);

				} else if ((originalDisplayMethod & 0x80) != 0) {

					// 如果需要移除翻转标致
					mSurfaceController.setDisplayMethod(originalDisplayMethod
							^ 0x80);
				}
				mSurfaceController.setVisible(true);

				WindowManager windowManager = (WindowManager) mContext
						.getSystemService(Context.WINDOW_SERVICE);
				Point point = new Point();
				windowManager.getDefaultDisplay().getSize(point);

				// The config comes from the caller's params, the screen size and the current
				// display rotation. It is assigned before startPreview, and the camera callbacks
				// read it.
				mConfig = DQLiveRecordConfig.newInstance(params, new Resolution(
						point.x, point.y), windowManager.getDefaultDisplay()
						.getRotation());

				DQLiveWatermark watermark = mConfig.getWatermark();

				if (watermark != null) {

					mBeautyRenderer.setWatermark(watermark.getWatermarkUrl(),
							watermark.getPaddingX(), watermark.getPaddingY(),
							watermark.getSite());
				}

				mBeautyRenderer.setBeautyLevel(mConfig.getInitialBeautyLevel());

				mCameraClient.setDisplayRotation(mConfig.getDisplayRotation());

				mCameraClient.setContentSize(mConfig.getOutputSize().getWidth(),
						mConfig.getOutputSize().getHeight());

				mCameraClient.setCameraFacing(mConfig.getCameraInitialFacing());

				mCameraClient.startPreview();

				// mVideoStream exists only between startRecord and stopRecord.
				if (mVideoStream != null) {
					mVideoStream.setMirrored(mCameraClient.isFrontCamera());
				}
			}

			else {

				if (this.mStatus != STATUS_PREPARED)
					throw new IllegalStateException(
							"This method could be called after init()");
			}
		}
	}

	/**
	 * Stops any recording and resets the preview first. Camera disposal and receiver unregistering
	 * happen only once the state is INITIALIZED, after which it becomes RELEASED.
	 */
	public void release() {
		synchronized (this) {
			LiveEventBus.getInstance().unSpecifyDispatcher();

			mFlagManager.removeAllFlag();

			if (mDataTrunkStatistics != null)
				mDataTrunkStatistics.cancel();

			if (isRecording)
				stopRecord();

			if (this.mStatus == STATUS_PREPARED)
				reset();

			if (this.mStatus == STATUS_INITIALIZED) {

				if (mRecorderTask != null) {
					mRecorderTask.dispose();
					mRecorderTask = null;
				}

				mContext.unregisterReceiver(mConnectionReceiver);

				mCameraClient.setCallback(null);

				mCameraClient.setOnErrorListener(null);

				mCameraClient.onDestroy();

				mCameraClient = null;

				this.mStatus = STATUS_RELEASED;
			}

			mReporter = null;
			mFlagController.clear();
			mFlagController = null;
		}
	}

	/**
	 * Hides and detaches the preview surface and stops the preview; it does not change mStatus
	 * itself.
	 */
	public void reset() {

		synchronized (this) {

			if (this.mStatus == STATUS_PREPARED) {

				Log.d("DQLiveMediaRecorder", "====== reset =======");

				if (mSurfaceController != null)
					mSurfaceController.setVisible(false);

				if (mCameraClient != null) {

					mCameraClient.removeSurface(mPreviewSurface);

					mCameraClient.stopPreview();
				}
			}
		}
	}

	/**
	 * A no-op while already recording. It needs mConfig from prepare. The video stream is fed from
	 * the camera and the audio stream writes through an AudioPacketWriter, both into one
	 * RecorderTask. The streams start before the task opens its connection.
	 */
	public void startRecord(String outUrl) {
		synchronized (this) {

			Log.d("DQLiveMediaRecorder", "=== enter startRecord, isRecording = "
					+ isRecording + "====");

			if (!isRecording) {

				Log.d("DQLiveMediaRecorder", "====== start record =======");

				mConfig.setOutputUrl(outUrl);

				mRecorderTask = new RecorderTask(true);

				// A fixed query parameter is appended to the caller's URL, and the container is
				// FLV.
				mRecorderTask.setOutPut(outUrl + "&from=QP", "flv");

				mRecorderTask.setMetaData("qpl-version-android",
						"qpl-version-160519");

				mRecorderTask.setThreshhold(15, 5, 90);

				mRecorderTask.setFeedbackListener(mRecorderTaskFeedback);

				mVideoStream = new LiveVideoStream(mRecorderTask);

				mVideoStream.init(mConfig.getOutputSize().getWidth(),
						mConfig.getOutputSize().getHeight(),
						mConfig.getInitVideoBitRate(), mConfig.mFrameRate,
						mConfig.getIFrameInternal(), mCameraClient,
						1);

				mVideoStream.setMirrored(mCameraClient.isFrontCamera());

				mVideoStream.setInput(mCameraClient);

				mVideoStream.setBitRateRange(mConfig.getBestVideoBitrate(),
						mConfig.getMinVideoBitrate(),
						mConfig.getMaxVideoBitRate());

				mAudioStream = new LiveAudioStream(null);

				// Flag 16 is passed to the audio stream at start, so changing it later does not
				// affect a running recording.
				mAudioStream.init(mConfig.getAudioSampleRate(),
						mConfig.getAudioBitrate(),
						mFlagManager.isContainFlag(16));

				// The audio and video streams share this microsecond start time, so their
				// timestamps align.
				mStartTime = System.nanoTime() / 1000;

				mVideoStream.start(mStartTime);

				mAudioWriter = new AudioPacketWriter(mRecorderTask);

				mAudioStream.start(mAudioWriter, mStartTime);

				mRecorderTask.start(null); /*----建立连接----*/

				isRecording = true;

				startPushLogStores(outUrl);
			}

		}
	}

	/**
	 * Both streams are stopped and the audio end-of-stream is written before the task stops. The
	 * feedback listener is then detached so that late statuses cannot trigger a reconnect. The
	 * RecorderTask itself is only disposed in release.
	 */
	public void stopRecord() {

		synchronized (this) {

			if (isRecording) {

				Log.d("DQLiveMediaRecorder", " ===== stop record ======");

				mVideoStream.stop();
				mVideoStream = null;

				mAudioStream.stop();
				mAudioStream = null;

				mAudioWriter.writeEOS();
				mAudioWriter = null;

				mRecorderTask.stop();

				mRecorderTask.setFeedbackListener(null);

				isRecording = false;

				DataCollectTrunk.getInstance().reset();
				if (mDataTrunkStatistics != null)
					mDataTrunkStatistics.reset();

			} else {
				if (isRecording)
					throw new IllegalStateException(
							"This method could be called after prepare()");
			}

			// Clearing the status stops the connectivity receiver from reconnecting after a stop.
			mConnectionStatus = STATUS_RELEASED;

		}
	}

	/**
	 * While recording, the encoder is stopped around the switch and restarted with the new
	 * camera's mirroring. The camera ID is returned even when not PREPARED, so it needs init to
	 * have run.
	 */
	public int switchCamera() {

		synchronized (this) {

			if (this.mStatus == STATUS_PREPARED) {
				if (isRecording)
					mVideoStream.stopMediaCodec();

				mCameraClient.nextCamera();

				if (isRecording) {
					mVideoStream.setMirrored(mCameraClient.isFrontCamera());
					mVideoStream.startMediaCodec(mCameraClient);
				}

				int originalDisplayMethod = mSurfaceController
						.getDisplayMethod();

				if (mCameraClient.isFrontCamera()
						&& QuirksStorage
								.getBoolean(Quirk.FRONT_CAMERA_PREVIEW_DATA_MIRRORED)) {
					// 如果是前置摄像头，并且设置了前置摄像头镜像反转，则预览反转
					mSurfaceController
							.setDisplayMethod(originalDisplayMethod
									| 0x80);

				} else if ((originalDisplayMethod & 0x80) != 0) {

					// 如果需要移除翻转标致
					mSurfaceController.setDisplayMethod(originalDisplayMethod
							^ 0x80);

				}

			}

			return mCameraClient.getCameraID();
		}
	}

	/**
	 * Throws until the camera device has attached. Beauty (1) is always supported, focus (4) and
	 * torch (8) ask the camera, and any other flag is false.
	 */
	public boolean isFlagSupported(int flag) {
		boolean isFlagSupported = false;

		if (!mCameraOpen)
			throw new IllegalStateException(
					"This method could be called after device attached");
		switch (flag) {
		case 4:
			isFlagSupported = mCameraClient
					.isFocusModeSupported("auto");
			break;
		case 1:
			isFlagSupported = true;
			break;
		case 8:
			isFlagSupported = mCameraClient
					.isFlashSupported("torch");
			break;
		}
		return isFlagSupported;
	}

	/**
	 * Subscribers go to the dispatcher that init binds to the live event bus.
	 */
	public void subscribeEvent(DQLiveEventSubscriber subscriber) {
		mEventDispatcher.subscribe(subscriber);
	}

	public void unSubscribeEvent(int eventName) {
		mEventDispatcher.unSubscribe(eventName);
	}
}
