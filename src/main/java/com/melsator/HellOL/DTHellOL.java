/*
 * Hosts the native game engine in one activity and connects it to payment, social sharing and
 * offer-wall reward services. Native code calls the static entry points, which reach the activity
 * through sInstance, switch to the UI thread to drive a service, and report outcomes back on the
 * GL thread through nativeIAPPostResult, nativeSNSPostResult or nativeADSSaveReward. The lifecycle
 * methods fan out to per-area setup and teardown helpers. Every app id, secret, account id and URL
 * comes from native code through nativeKeychainKey. Points reported by the offer walls are spent
 * on the provider side and, except in the Tapjoy callbacks, credited to the game.
 */
package com.melsator.HellOL;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.Toast;

import cn.immob.sdk.AdUtility;
import cn.immob.sdk.listener.AdUtilityListener;
import cn.waps.AppConnect;
import cn.waps.UpdatePointsNotifier;

import com.tapjoy.TapjoyConnect;
import com.tapjoy.TapjoyEarnedPointsNotifier;
import com.tapjoy.TapjoyLog;
import com.tapjoy.TapjoySpendPointsNotifier;
import com.tapjoy.TapjoyViewNotifier;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.bean.MultiStatus;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeConfig;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.bean.UMFriend;
import com.umeng.socialize.common.SocializeConstants;
import com.umeng.socialize.controller.RequestType;
import com.umeng.socialize.controller.UMInfoAgent;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.UMSsoHandler;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.exception.SocializeException;
import com.umeng.socialize.sso.QZoneSsoHandler;
import com.umeng.socialize.sso.SinaSsoHandler;
import com.umeng.socialize.sso.TencentWBSsoHandler;
import com.wanpu.pay.PayConnect;
import com.wanpu.pay.PayResultListener;

import java.io.FileInputStream;
import java.net.URISyntaxException;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;

import net.youmi.android.AdManager;
import net.youmi.android.offers.OffersManager;
import net.youmi.android.offers.PointsChangeNotify;
import net.youmi.android.offers.PointsManager;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * Implements the offer-wall listener interfaces itself, so AdWallOnCreate, AdWallOnResume and
 * onReceiveScore can pass this activity as the callback target.
 */
public class DTHellOL extends Cocos2dxActivity implements AdUtilityListener, PointsChangeNotify, UpdatePointsNotifier, TapjoyEarnedPointsNotifier, TapjoySpendPointsNotifier, TapjoyViewNotifier  {
	
	private static final String TAG = DTHellOL.class.getSimpleName();
	/**
	 * Set in onCreate and cleared in onDestroy; every static method below that is written in Java
	 * dereferences it, so native code must call them only while the activity exists.
	 */
	private static DTHellOL sInstance = null;
	public Handler mHandler = new Handler();
	/**
	 * Created in SNSOnCreate and read by onActivityResult, SNSOnDestroy and the share and follow
	 * helpers.
	 */
	public UMSocialService umSocialService;
	static {
		// Runs once when the class loads, before onCreate, so nativeKeychainKey and the other
		// native methods are available to the setup helpers.
		System.loadLibrary("HellOL");
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set before the helpers run, so static entry points called by native code from this point
		// on find the activity.
		sInstance = this;
		// Ad walls, social sharing and payment are set up in this order, each reading its keys
		// from native code.
		this.AdWallOnCreate();
		this.SNSOnCreate();
		this.IAPOnCreate();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		this.AdWallOnResume();
		this.IAPOnResume();
		MobclickAgent.onResume(this);
	}
	
	@Override
	protected void onPostResume() {
		super.onPostResume();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		this.AdWallOnPause();
		MobclickAgent.onPause(this);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		this.AdWallOnDestroy();
		this.SNSOnDestroy();
		this.IAPOnDestroy();
		// Cleared after the teardown helpers, which use this rather than sInstance.
		sInstance = null;
	}
	
	@Override  
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Single sign-on flows return here; the request code picks the registered handler, if any,
		// that completes the authorization.
		final UMSsoHandler ssoHandler = umSocialService.getConfig().getSsoHandler(requestCode);  
		if(ssoHandler != null){
			ssoHandler.authorizeCallBack(requestCode, resultCode, data);
		}
	}
	
// IAP Code
	
    private void IAPOnCreate() {
 		// Creates the payment singleton with the app id and secret from native code; IAPPay and
 		// IAPOnDestroy later use getInstance without keys and rely on this call having run.
 		PayConnect.getInstance(nativeKeychainKey("wapss_appid"), nativeKeychainKey("wapss_appsc"), this);
 	}
 	
 	private static native void nativeIAPPostResult(int product, boolean bSucceed);
 	
 	/**
 	 * On every resume, posts a result of product 0 and failure to native code on the GL thread.
 	 */
 	private void IAPOnResume() {
 		sInstance.runOnGLThread(new Runnable() {			
 			@Override
 			public void run() {
 				nativeIAPPostResult(0, false);
 			}
 		});
 	}
 	
 	/**
 	 * Closes the payment connection opened in IAPOnCreate.
 	 */
 	private void IAPOnDestroy() {
 		PayConnect.getInstance(this).close();
 	}
 	
 	/**
 	 * Starts a payment on behalf of native code. The result arrives later in onPayFinish, which
 	 * maps the paid amount to a product tier, reports it to native code and logs an analytics
 	 * event.
 	 */
 	public static void IAPPay(int productId, String name, String desc, float price) {
 		String orderId,userId,goodsName,goodsDesc,notifyUrl;
 		float rmb;
 		// The order id carries productId before the "-i-" marker, followed by the current
 		// milliseconds; for example, product 15 gives "15-i-" plus the time. onPayFinish parses
 		// the id back out of it.
 		orderId = productId + "-i-" + System.currentTimeMillis();		//订单号
 		userId = PayConnect.getInstance(sInstance).getDeviceId(sInstance);	//可选项
 		goodsName = name;		//商户自定义
 		rmb =  price;			//商品价格，单位为RMB-元
 		goodsDesc = desc;		//商品说明，可选项
 		// An empty notify URL; no server callback address is passed.
 		notifyUrl = "";			//回调地址，可选项
 		PayConnect.getInstance(sInstance).pay(
 				sInstance,
 				orderId,
 				userId,
 				rmb,
 				goodsName,
 				goodsDesc,
 				notifyUrl,			
 				new PayResultListener() {	
 					@Override
 					// 支付完成回调函数
 					public void onPayFinish(Context payViewContext, String orderId, int resultCode, String resultString, 
 	 					   int payType, float amount, String goodsName) {	
 						int pid = 0;
 						try {
 							// Takes the text before "-i-" as the product id. If the marker is
 							// missing or the text is not a number, the exception is logged and pid
 							// stays 0.
 							pid = Integer.parseInt(orderId.substring(0,orderId.indexOf("-i-")));
 						} catch (Exception e) {
 							TapjoyLog.e(TAG, e.toString());
 						}
 						TapjoyLog.e(TAG, "Pay--->pid:"+pid);
 						final int PID = pid;
 						sInstance.runOnGLThread(new Runnable() {
 							@Override
 							public void run() {
 								// The tier comes from the amount paid, not from the product id.
 								// Each threshold overwrites the last, so the highest one exceeded
 								// wins. For example, 25.0 passes 9.0 and 19.0 but not 29.0, giving
 								// tier 2, and anything under 9.0 stays 0. Product 15 is kept only
 								// when the amount is from 9.0 up to 19.0 inclusive.
 								int fPID = 0;
 								if(amount >=  9.0){
 									if (PID == 15)
 										fPID = 15;
 									else
 										fPID = 1;
 								}
 								if(amount >  19.0){
 									fPID = 2;
 								}	
 								if(amount >  29.0){
 									fPID = 3;
 								}
 								if(amount >  49.0){
 									fPID = 4;
 								}	
 								if(amount >  99.0){
 									fPID = 5;
 								}	
 								if(amount >  199.0){
 									fPID = 6;
 								}	
 								if(amount >  299.0){
 									fPID = 7;
 								}
 								if(amount >  390.0){
 									fPID = 8;
 								}	
 								if(amount > 490.0){
 									fPID = 9;
 								}
 								if(amount > 590.0){
 									fPID = 10;
 								}	
 								if(amount > 690.0){
 									fPID = 11;
 								}	
 								if(amount > 790.0){
 									fPID = 12;
 								}	
 								if(amount > 890.0){
 									fPID = 13;
 								}
 								if(amount > 990.0){
 									fPID = 14;
 								}
 								// Success is reported only when the result code is 0 and a tier
 								// was found, so a successful payment under 9.0 reaches native code
 								// as product 0 and failure.
 								nativeIAPPostResult(fPID, resultCode == 0 && fPID != 0);
 								if (resultCode == 0){
 									// On success, logs one analytics event per tier; tier 0 and
 									// values outside the cases log nothing.
 									switch (fPID) {
 									case 0:
 										break;
 									case 1:
 										MobclickAgent.onEvent(sInstance, "DAS_IAP_010");
 										break;
 									case 2:
 										MobclickAgent.onEvent(sInstance, "DAS_IAP_020");
 										break;
 									case 3:
 										MobclickAgent.onEvent(sInstance, "DAS_IAP_030");
 										break;
 									case 4:
 										MobclickAgent.onEvent(sInstance, "DAS_IAP_050");
 										break;
 									case 5:
 										MobclickAgent.onEvent(sInstance, "DAS_IAP_100");
 										break;
 									case 6:
 										MobclickAgent.onEvent(sInstance, "DAS_IAP_200");
 										break;
 									case 7:
 										MobclickAgent.onEvent(sInstance, "DAS_IAP_300");
 										break;
 									case 8:
 										MobclickAgent.onEvent(sInstance, "DAS_IAP_399");
 										break;
 									case 9:
 										MobclickAgent.onEvent(sInstance, "DAS_IAP_499");
 										break;
 									case 10:
 										MobclickAgent.onEvent(sInstance, "DAS_IAP_599");
 										break;
 									case 11:
 										MobclickAgent.onEvent(sInstance, "DAS_IAP_699");
 										break;
 									case 12:
 										MobclickAgent.onEvent(sInstance, "DAS_IAP_799");
 										break;
 									case 13:
 										MobclickAgent.onEvent(sInstance, "DAS_IAP_899");
 										break;
 									case 14:
 										MobclickAgent.onEvent(sInstance, "DAS_IAP_999");
 										break;
 									case 15:
 										MobclickAgent.onEvent(sInstance, "DAS_IAP_HERO_B");
 										break;
 									default:
 										break;
 									}
 								}
 							}
 						});
 						// This runs on the callback's own thread, apart from the Runnable posted
 						// to the GL thread. On success the pay view is closed and the order
 						// confirmed with its pay type; otherwise the provider's message is shown
 						// to the user.
 						if (resultCode == 0) {
 							//支付成功的具体逻辑
 							TapjoyLog.d(TAG, (resultString + "：" + amount +  "RMB"));
 							//关闭支付页面
 							PayConnect.getInstance(sInstance).closePayView(payViewContext);
 							PayConnect.getInstance(sInstance).confirm(orderId, payType);
 						} else {
 							Toast.makeText(sInstance, resultString, Toast.LENGTH_LONG).show();
 							TapjoyLog.d(TAG, resultString);
 						}
 					}	
 		});
 	}

// SNS Code
	
	private void SNSOnCreate() {
 		// 设置appkey
 		SocializeConstants.APPKEY = nativeKeychainKey("SNS_UM_APP_KEY");
 		// The service is keyed by TAG, the class's simple name.
 		umSocialService = UMServiceFactory.getUMSocialService(TAG, RequestType.SOCIAL);
 		SocializeConfig config = umSocialService.getConfig();
 		
 		// Registers the sign-on handlers that onActivityResult looks up by request code; the close
 		// calls at the end of this method come after these registrations.
 		umSocialService.getConfig().setSsoHandler(new SinaSsoHandler());
 		umSocialService.getConfig().setSsoHandler(new QZoneSsoHandler(this));
 		umSocialService.getConfig().setSsoHandler(new TencentWBSsoHandler());
 		
 		config.closeToast();
 		
 		// 支持QQ应用分享或授权
		config.supportQQPlatform(this, nativeKeychainKey("SNS_REVIEW_URL"));
			
		config.supportAppPlatform(this, SHARE_MEDIA.FACEBOOK, TAG, true);
		config.supportAppPlatform(this, SHARE_MEDIA.TWITTER, TAG, true);
		config.supportAppPlatform(this, SHARE_MEDIA.GOOGLEPLUS, TAG, true);
		
		// WeChat and WeChat Moments share one key and URL pair from native code.
		config.supportWXPlatform(this, nativeKeychainKey("SNS_WECHAT_KEY"), nativeKeychainKey("SNS_WECHAT_URL"));
		config.supportWXCirclePlatform(this, nativeKeychainKey("SNS_WECHAT_KEY"), nativeKeychainKey("SNS_WECHAT_URL"));
 		
 		
 		Locale locale = getResources().getConfiguration().locale;
 		// A language code ending in "zh" gets the Chinese-first platform order. Every other locale
 		// starts with Google+, Facebook, Twitter and Renren. Both orders end with email, SMS and
 		// NULL.
 		if (locale.getLanguage().endsWith("zh")) {
		 	config.setPlatformOrder(SHARE_MEDIA.TENCENT, SHARE_MEDIA.SINA,SHARE_MEDIA.QZONE,
 			SHARE_MEDIA.QQ, 
			SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE,
			SHARE_MEDIA.GOOGLEPLUS, SHARE_MEDIA.FACEBOOK,SHARE_MEDIA.TWITTER, SHARE_MEDIA.RENREN, SHARE_MEDIA.DOUBAN,
			SHARE_MEDIA.EMAIL, SHARE_MEDIA.SMS, SHARE_MEDIA.NULL);
		} else {
			config.setPlatformOrder(SHARE_MEDIA.GOOGLEPLUS, SHARE_MEDIA.FACEBOOK, SHARE_MEDIA.TWITTER, SHARE_MEDIA.RENREN,
					SHARE_MEDIA.TENCENT, SHARE_MEDIA.SINA, SHARE_MEDIA.QZONE, 
					SHARE_MEDIA.QQ, 
					SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE,
					SHARE_MEDIA.DOUBAN, 
					SHARE_MEDIA.EMAIL, SHARE_MEDIA.SMS, SHARE_MEDIA.NULL);			
		}
 		
 		
 		// Applies the configured platforms and order globally, then attaches mSnsPostListener so
 		// post results reach native code.
 		umSocialService.setGlobalConfig(config);
 		umSocialService.registerListener(mSnsPostListener);
 		umSocialService.getConfig().closeQQZoneSso();
 		umSocialService.getConfig().closeSinaSSo();
 		umSocialService.getConfig().closeTencentWBSso();
 	}
 	
 	private void SNSOnDestroy() {
 		// Detaches the listener that SNSOnCreate attached, and that the share and follow paths
 		// attach again before each request.
 		umSocialService.unregisterListener(mSnsPostListener);
 	}
 	
 	/**
 	 * Looks up a configuration value by name in native code.
 	 */
 	public static native String nativeKeychainKey(String key);
 	
 	private static native void nativeSNSPostResult(boolean bSucceed);
 	
 	/**
 	 * Shared post-result listener: a completed post reports success to native code exactly when
 	 * the status code is 200.
 	 */
 	private SocializeListeners.SnsPostListener mSnsPostListener = new SocializeListeners.SnsPostListener() {  
 		@Override  
 		public void onStart() {  
 			 
 		}  

         @Override  
         public void onComplete(SHARE_MEDIA platform, int eCode, SocializeEntity entity) {  
			 
            sInstance.runOnGLThread(new Runnable() {			
 				
 				@Override
 				public void run() {
 					nativeSNSPostResult(eCode == 200);
 				}
 			});        
         }  
 	}; 
 	
 	
 	/**
 	 * Native code passes text and a saved image path. The whole file is read into memory on the UI
 	 * thread and shared. Any exception while opening or reading reports failure, and
 	 * try-with-resources closes the stream either way.
 	 */
 	static void snapshotAndShare(final String content, final String imgPath) {

 		sInstance.runOnUiThread(new Runnable() {
 			public void run() {
		 		try (FileInputStream fis = new FileInputStream(imgPath)) {
		 			// The buffer is sized from available() and filled by a single read call.
		 			byte[] data = new byte[fis.available()];
		 			// Logs the size in KB; for example, 2048 bytes prints 2.0.
		 			TapjoyLog.d(TAG, "CXX SNS IMG Size:---->" + fis.available() / 1024.0F);
		 			fis.read(data);

		 			// Attached again before each share; the listener, not this method, reports the
		 			// outcome to native code.
		 			sInstance.umSocialService.registerListener(sInstance.mSnsPostListener);
		 			sInstance.umSocialService.shareTo(sInstance, content, data);
		 		} catch (Exception e) {


            sInstance.runOnGLThread(new Runnable() {			
 				
					@Override
 				public void run() {
						nativeSNSPostResult(false);
 				}
			});        


		 		}
 			}
 		});
	 }
 		
 	/**
 	 * Runs after authorization. It fetches the user's Sina friend list and follows the configured
 	 * account only if that account is not already in the list.
 	 */
 	static void followSinaWeiboR() {
 		sInstance.runOnUiThread(new Runnable() {  
 			public void run() {
 				sInstance.umSocialService.getFriends(sInstance, new SocializeListeners.FetchFriendsListener() {  
 					@Override  
 					public void onStart() {
 					
 					}  
 					@Override  
 					public void onComplete(int eCode, List<UMFriend> list) {  
         			// If the fetch returns any code other than 200, nothing is reported to native
         			// code.
         			if (eCode == 200) {  
         				boolean bFollowed = false;
         				for (int i = 0 ; i < list.size(); ++i ) {
         					UMFriend f = list.get(i);
         					// Compares names without case against the configured account id. A
         					// match reports false to native code and skips the follow.
         					if (f.getName().equalsIgnoreCase(nativeKeychainKey("SNS_USID_SINA"))) {
         						
         			            sInstance.runOnGLThread(new Runnable() {			
         			 				
         			 				@Override
         			 				public void run() {
         			 					nativeSNSPostResult(false);
         			 				}
         			 			});        
         						bFollowed = true;
         						break;
         					}
         				}
         				if (!bFollowed) {
         					sInstance.umSocialService.registerListener(sInstance.mSnsPostListener);
         					// Reports success for the follow exactly when the status code is 200.
         					sInstance.umSocialService.follow(sInstance, SHARE_MEDIA.SINA, new SocializeListeners.MulStatusListener(){
									@Override
									public void onStart() {
										
									}

									@Override
									public void onComplete(MultiStatus multiStatus,
											int eCode, SocializeEntity entity) {
		           			            sInstance.runOnGLThread(new Runnable() {			
		           			 				
		           			 				@Override
		           			 				public void run() {
		           			 					nativeSNSPostResult(eCode == 200);
		           			 				}
		           			 			});        
										
									}
 							}, nativeKeychainKey("SNS_USID_SINA"));
         				}
         			}
         		}
 				}, SHARE_MEDIA.SINA);
 			}
 		});
      }
 	
 	/**
 	 * Native entry point for following on Sina. It goes straight to followSinaWeiboR when already
 	 * authorized and runs OAuth first otherwise.
 	 */
 	static void followSinaWeibo() {
 		sInstance.runOnUiThread(new Runnable() {  
 			public void run() {
 				if (UMInfoAgent.isOauthed(sInstance, SHARE_MEDIA.SINA)) {
 					followSinaWeiboR();
 				} else {
 					sInstance.umSocialService.doOauthVerify(sInstance, SHARE_MEDIA.SINA, new SocializeListeners.UMAuthListener() {
 						@Override
 						public void onStart(SHARE_MEDIA platform) {
 						
 						}
 						@Override
 						public void onError(SocializeException e,
 								SHARE_MEDIA platform) {
 							sInstance.runOnGLThread(new Runnable() {
 								@Override
 								public void run() {
 									nativeSNSPostResult(false);
 								}
 							});
							}
							
							@Override
 						public void onComplete(Bundle value, SHARE_MEDIA platform) {
 							// Authorization counts only when the returned bundle has a non-empty
 							// uid. Otherwise, and on cancel, onError reports failure to native
 							// code.
 							if (value != null && !TextUtils.isEmpty(value.getString("uid"))) {
 								followSinaWeiboR();
 							} else {
 								onError(null, platform);
 							}
 						}
 						
 						@Override
 						public void onCancel(SHARE_MEDIA platform) {
 							onError(null, platform);
 						}
 					});
 				}
 			}
 		});
 	}
 	
 	/**
 	 * Same flow as followSinaWeiboR, but against Tencent Weibo and the SNS_USID_TENCENT account.
 	 */
 	static void followTencentWeiboR() {
 		sInstance.runOnUiThread(new Runnable() {  
 			public void run() {
 				sInstance.umSocialService.getFriends(sInstance, new SocializeListeners.FetchFriendsListener() {  
 					@Override  
 					public void onStart() {
 					
 					}  
 					@Override  
 					public void onComplete(int eCode, List<UMFriend> list) {  
 						if (eCode == 200) {  
 							boolean bFollowed = false;
 							for (int i = 0 ; i < list.size(); ++i ) {
 								UMFriend f = list.get(i);
 								if (f.getName().equalsIgnoreCase(nativeKeychainKey("SNS_USID_TENCENT"))) {
 									
 				            sInstance.runOnGLThread(new Runnable() {			
 				 				
 				 				@Override
 				 				public void run() {
 				 					nativeSNSPostResult(false);
 				 				}
 				 			});        

 									bFollowed = true;
 									break;
 								}
 							}
 							if (!bFollowed) {
 								sInstance.umSocialService.registerListener(sInstance.mSnsPostListener);
 								sInstance.umSocialService.follow(sInstance, SHARE_MEDIA.TENCENT, new SocializeListeners.MulStatusListener(){
									@Override
									public void onStart() {
										
									}

									@Override
									public void onComplete(MultiStatus multiStatus,
											int eCode, SocializeEntity entity) {
 				            sInstance.runOnGLThread(new Runnable() {			
 				 				
 				 				@Override
 				 				public void run() {
 				 					nativeSNSPostResult(eCode == 200);
 				 				}
 				 			});        

										
									}
 							}, nativeKeychainKey("SNS_USID_TENCENT"));
 							}
 						}
 					}
 				}, SHARE_MEDIA.TENCENT);
 			}
 		});
 	}
 	
 	/**
 	 * Same authorize-then-follow flow as followSinaWeibo, but for Tencent Weibo.
 	 */
 	static void followTencentWeibo() {
 		sInstance.runOnUiThread(new Runnable() {  
 			public void run() {
 				if (UMInfoAgent.isOauthed(sInstance, SHARE_MEDIA.TENCENT)) {
 					followTencentWeiboR();
 				} else {
 					sInstance.umSocialService.doOauthVerify(sInstance, SHARE_MEDIA.TENCENT, new SocializeListeners.UMAuthListener() {
 						@Override
 						public void onStart(SHARE_MEDIA platform) {
 						}
 						@Override
 						public void onError(SocializeException e,
 								SHARE_MEDIA platform) {
 							sInstance.runOnGLThread(new Runnable() {
 								@Override
 								public void run() {
 									nativeSNSPostResult(false);
 								}
 							});
 						}
 						
 						@Override
 						public void onComplete(Bundle value, SHARE_MEDIA platform) {
 							if (value != null && !TextUtils.isEmpty(value.getString("uid"))) {
 								followTencentWeiboR();
 							} else {
 								onError(null, platform);
 							}
 						}
 						
 						@Override
 						public void onCancel(SHARE_MEDIA platform) {
 							onError(null, platform);
 						}
 					});
 				}
 			}
 		});
 	}
	
 	/**
 	 * Treats the native SNS_USID_TWITTER value as an intent URI and starts it as a new task.
 	 * Success means only that startActivity returned, and a malformed URI reports failure.
 	 */
 	static void followTwitterWeibo() {
 		sInstance.runOnUiThread(new Runnable() {  
 			public void run() {
 				try{
 					Intent intent = Intent.parseUri(nativeKeychainKey("SNS_USID_TWITTER"), Intent.FLAG_ACTIVITY_NEW_TASK);
 					sInstance.startActivity(intent);
 					sInstance.runOnGLThread(new Runnable() {
 						@Override  
 						public void run() {
 							nativeSNSPostResult(true);
 						}
 					});
 				} catch(URISyntaxException e) {
 					sInstance.runOnGLThread(new Runnable() {
 						@Override  
 						public void run() {
 							nativeSNSPostResult(false);
 						}
 					});
 				}
 			}
		});
 	}
	
 	/**
 	 * Same as followTwitterWeibo, but using the SNS_USID_FACEBOOK value.
 	 */
 	static void followFacebookWeibo() {
 		sInstance.runOnUiThread(new Runnable() {  
 			public void run() {
 				try{
 					Intent intent = Intent.parseUri(nativeKeychainKey("SNS_USID_FACEBOOK"), Intent.FLAG_ACTIVITY_NEW_TASK);
 					sInstance.startActivity(intent);
 					sInstance.runOnGLThread(new Runnable() {
 						@Override  
 						public void run() {
 							nativeSNSPostResult(true);
 						}
 					});
 				} catch(URISyntaxException e) {
 					sInstance.runOnGLThread(new Runnable() {
 						@Override  
 						public void run() {
 							nativeSNSPostResult(false);
 						}
 					});
 				}
 			}
		});
 	}
 	
 	/**
 	 * Unlike the two helpers above, any exception, including one from startActivity, reports
 	 * failure here.
 	 */
 	static void rateMeWithFiveStar() {
 		sInstance.runOnUiThread(new Runnable() {  
 			public void run() {
 				try{
 					Intent intent = Intent.parseUri(nativeKeychainKey("SNS_REVIEW_URL"), Intent.FLAG_ACTIVITY_NEW_TASK);
 					sInstance.startActivity(intent);
 					sInstance.runOnGLThread(new Runnable() {
 						@Override  
 						public void run() {
 							nativeSNSPostResult(true);
 						}
 					});
 				} catch(Exception e) {
 					sInstance.runOnGLThread(new Runnable() {
 						@Override  
 						public void run() {
 							nativeSNSPostResult(false);
 						}
 					});
 				}
 			}
		});
 	}
	
// Ads Code
	
	private static native void nativeADSSaveReward(int reward);

	
	/**
	 * Limei score callback. Only type 1 with a positive score is handled: the score is credited to
	 * the game on the GL thread, then deducted from the provider by the same amount.
	 */
	@Override
	public void onReceiveScore(int scoreType,int score) {
		switch (scoreType) {
			case 1:
				if(score>0){
					this.runOnGLThread(new Runnable() {			
						@Override
						public void run() {
							nativeADSSaveReward(score);
						}
					});
					AdUtility.reducScore(nativeKeychainKey("limei_appid"), this, this, score, null);
				}
				break;
			default:
				break;
		}
	}

	/**
	 * Failed score queries are ignored for every type, so native code receives nothing.
	 */
	@Override
	public void onReceiveScoreFailed(int scoreType,int errCode) {
		switch (scoreType) {
		case 1:
			break;
		default:
			break;
		}
	}
	
	/**
	 * Youmi push on balance change. The whole balance is spent, and the game is credited only if
	 * spendPoints returned true.
	 */
	@Override
	public void onPointBalanceChange(final int points) {
		if (points > 0) {
			boolean bSpend = PointsManager.getInstance(this).spendPoints(points);
			if (bSpend) {
				this.runOnGLThread(new Runnable() {			
					@Override
					public void run() {
						nativeADSSaveReward(points);
					}
				});
			}
		}
	}

	/**
	 * Waps balance answer to the getPoints request in AdWallOnResume. It asks to spend the whole
	 * amount and credits the game right away, without waiting for the spend result.
	 */
	@Override
	public void getUpdatePoints(String currencyName, final int amount) {
		if (amount > 0) {
			AppConnect.getInstance(nativeKeychainKey("wapss_appid"), nativeKeychainKey("wapss_appsc"), this).spendPoints(amount, this);
			this.runOnGLThread(new Runnable() {			
				@Override
				public void run() {
					nativeADSSaveReward(amount);
				}
			});
		}
	}

	@Override
	public void getUpdatePointsFailed(String error) {
	
	}
	
    /**
     * The four view callbacks only log the event with a label from getViewName.
     */
    @Override
    public void viewWillOpen(int viewType) {
        TapjoyLog.i(TAG, "viewWillOpen: " + this.getViewName(viewType));
    }
    @Override
    public void viewDidOpen(int viewType) {
        TapjoyLog.i(TAG, "viewDidOpen: " + this.getViewName(viewType));
    }
    @Override
    public void viewWillClose(int viewType) {
        TapjoyLog.i(TAG, "viewWillClose: " + this.getViewName(viewType));
    }
    @Override
    public void viewDidClose(int viewType) {
        TapjoyLog.i(TAG, "viewDidClose: " + this.getViewName(viewType));
    }
    
    /**
     * Tapjoy earned points are spent back on the provider. Neither this callback nor the spend
     * responses credit them to the game.
     */
    @Override
    public void earnedTapPoints(int amount) {
        TapjoyLog.i(TAG, "earnedTapPoints  " + amount);
        if (amount > 0) {
	        TapjoyConnect.getTapjoyConnectInstance().spendTapPoints(amount, this);
        }
    }
    
    @Override
    public void getSpendPointsResponse(String currencyName, int amount) {
        TapjoyLog.i(TAG, "spendPointsResponse " + currencyName + " " + amount);
    }
    
    @Override
    public void getSpendPointsResponseFailed(String error) {
        TapjoyLog.e(TAG, "spendPointsFailed " + error);
    }
    
    /**
     * Maps a view type to a log label; for example, 3 gives "video ad" and 7 gives "undefined
     * type: 7".
     */
    private String getViewName(int type) {
        String name;
        switch (type) {
        case 0:
            name = "offer wall ad";
            break;
        case 1:
            name = "fullscreen ad";
            break;
        case 2:
            name = "daily reward ad";
            break;
        case 3:
            name = "video ad";
            break;
        default:
            name = "undefined type: " + type;
            break;
        }
        return name;
    }
    
    /**
     * Initializes each offer-wall service with keys from native code and makes this activity the
     * Tapjoy points and view listener. An exception while creating the Waps connection is ignored.
     */
    private void AdWallOnCreate() {
		AdManager.getInstance(this).init(nativeKeychainKey("youmi_appid"), nativeKeychainKey("youmi_appsc"), false);
		OffersManager.getInstance(this).onAppLaunch();
		try {
			AppConnect.getInstance(nativeKeychainKey("wapss_appid"), nativeKeychainKey("wapss_appsc"), this);
		} catch (Exception e) {
			
		}
		// No connect flags are set; the table is passed empty.
		Hashtable<String, String> flags = new Hashtable<String, String>();
	    TapjoyConnect.requestTapjoyConnect(getApplicationContext(), nativeKeychainKey("tapjy_appid"), nativeKeychainKey("tapjy_appsc"), flags);
	    TapjoyConnect.getTapjoyConnectInstance().setEarnedPointsNotifier(this);
	    TapjoyConnect.getTapjoyConnectInstance().setTapjoyViewNotifier(this);
    }
    
	/**
	 * On each resume, the Limei score is requested (it arrives in onReceiveScore) and any Youmi
	 * balance is spent and credited. The activity then registers for Youmi changes, requests the
	 * Waps balance (it arrives in getUpdatePoints) and resumes Tapjoy.
	 */
	private void AdWallOnResume() {
		AdUtility.getScore(nativeKeychainKey("limei_appid"), this, this, null);
		int points = PointsManager.getInstance(this).queryPoints();
		if (points > 0) {
			boolean bSpend = PointsManager.getInstance(this).spendPoints(points);
			if (bSpend) {
				this.runOnGLThread(new Runnable() {			
					@Override
					public void run() {
						nativeADSSaveReward(points);
					}
				});
			}	
		}
		// Registered on resume and removed in AdWallOnPause, so Youmi changes are pushed here only
		// between those two calls.
		PointsManager.getInstance(this).registerNotify(this);
		AppConnect.getInstance(nativeKeychainKey("wapss_appid"), nativeKeychainKey("wapss_appsc"), this).getPoints(this);
        TapjoyConnect.getTapjoyConnectInstance().enableDisplayAdAutoRefresh(true);
        TapjoyConnect.getTapjoyConnectInstance().appResume();
	}
	
	/**
	 * Reverses the listener and Tapjoy steps of AdWallOnResume.
	 */
	private void AdWallOnPause() {
		PointsManager.getInstance(this).unRegisterNotify(this);
        TapjoyConnect.getTapjoyConnectInstance().enableDisplayAdAutoRefresh(false);
        TapjoyConnect.getTapjoyConnectInstance().appPause();
	}

	private void AdWallOnDestroy() {
		// Closes the Waps connection created in AdWallOnCreate.
		AppConnect.getInstance(this).close();
	}

	/**
	 * Each showAdWall method is called by native code and opens its wall on the UI thread. Rewards
	 * come back through the score and points callbacks above, not from these methods.
	 */
	static void showAdWallLiMei() {
		sInstance.runOnUiThread(new Runnable() {
			public void run() {
				sInstance.startActivity(new Intent(sInstance, DTLiMeiAdWall.class));
			}
		});
	}
	
	static void showAdWallYouMi() {
		sInstance.runOnUiThread(new Runnable() {
			public void run() {
				OffersManager.getInstance(sInstance).showOffersWall();
			}
		});
	}
	
	static void showAdWallWaps() {
		sInstance.runOnUiThread(new Runnable() {
			public void run() {
				AppConnect.getInstance(nativeKeychainKey("wapss_appid"), nativeKeychainKey("wapss_appsc"), sInstance).showOffers(sInstance);
			}
		});
	}
	
	/**
	 * Same connection as showAdWallWaps, but it opens showTuanOffers instead of showOffers.
	 */
	static void showAdWallWapsGT() {
		sInstance.runOnUiThread(new Runnable() {
			public void run() {
				AppConnect.getInstance(nativeKeychainKey("wapss_appid"), nativeKeychainKey("wapss_appsc"), sInstance).showTuanOffers(sInstance);
			}
		});
	}
	
	static void showAdWallTapJoy() {
		sInstance.runOnUiThread(new Runnable() {
			public void run() {
				TapjoyConnect.getTapjoyConnectInstance().showOffers();
			}
		});
	}
}
