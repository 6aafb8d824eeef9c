package com.melsator.HellOL;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import cn.immob.sdk.AdUtility;
import cn.waps.AppConnect;

import com.tapjoy.TapjoyConnect;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMInfoAgent;
import com.umeng.socialize.sso.QZoneSsoHandler;
import com.umeng.socialize.sso.TencentWBSsoHandler;
import com.wanpu.pay.PayConnect;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import net.youmi.android.offers.PointsManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = GameNatives.class)
public class DTHellOLTest {
	private ActivityController<? extends Activity> game;
	private DTHellOL activity;

	@Before
	public void launch() throws Exception {
		GameNatives.reset();
		game = Game.launch();
		activity = (DTHellOL) game.get();
	}

	@After
	public void quit() {
		if (!activity.isDestroyed()) {
			game.pause().stop().destroy();
		}
	}

	/**
	 * Returns the shared list itself, not a copy, so it must be compared before the next call to
	 * after() clears it.
	 */
	private static List<String> after(Runnable call) {
		GameNatives.results.clear();
		call.run();
		return GameNatives.results;
	}

	private static List<String> logs() {
		return ShadowLog.getLogs().stream().map(log -> log.msg).collect(Collectors.toList());
	}

	@Test
	public void resumeTellsTheGameAndDestroyReleasesTheServices() {
		// Launching resumes the activity, and each resume posts product 0 as not succeeded;
		// launching posts nothing else.
		assertEquals(List.of("IAP 0 false"), GameNatives.results);
		game.pause().stop().destroy();
		assertNull(PayConnect.getInstance(activity));
		assertNull(AppConnect.getInstance(activity));
	}

	@Test
	public void unpaidPaymentShowsItsMessage() {
		assertEquals(List.of("IAP 2 false"), after(() -> DTHellOL.IAPPay(3, "Gems", "100gems", 19.9f)));
		assertEquals("Gems was not paid", ShadowToast.getTextOfLatestToast());
		assertTrue(PayConnect.getInstance(activity).confirmedOrders.isEmpty());
	}

	@Test
	public void paidTierFollowsTheAmountAndTheOrderIsConfirmed() {
		PayConnect pay = PayConnect.getInstance(activity);
		pay.answerPaid = true;
		// A paid result must confirm an order whose id starts with the product id and "-i-", and
		// must close the pay view.
		assertEquals(List.of("IAP 2 true"), after(() -> DTHellOL.IAPPay(3, "Gems", "100gems", 19.9f)));
		assertTrue(pay.confirmedOrders.get(0).startsWith("3-i-"));
		assertFalse(pay.payViewOpen);
		// For id 3 the posted product follows the amount. An amount of 8.9 matches no tier and is
		// posted as product 0 failed despite the paid answer. Amounts of 9 and 19 give 1, 19.9
		// gives 2 and 990.5 gives 14, while id 15 is posted unchanged.
		assertEquals(List.of("IAP 0 false"), after(() -> DTHellOL.IAPPay(3, "Gem", "1gem", 8.9f)));
		assertEquals(List.of("IAP 1 true"), after(() -> DTHellOL.IAPPay(3, "Gem", "1gem", 9f)));
		assertEquals(List.of("IAP 15 true"), after(() -> DTHellOL.IAPPay(15, "Hero", "hero", 9f)));
		assertEquals(List.of("IAP 1 true"), after(() -> DTHellOL.IAPPay(3, "Gem", "1gem", 19f)));
		assertEquals(List.of("IAP 14 true"), after(() -> DTHellOL.IAPPay(3, "Gem", "1gem", 990.5f)));
	}

	@Test
	public void shareReportsThePostOrAnUnreadableImage() throws Exception {
		File image = File.createTempFile("snapshot", ".png");
		Files.write(image.toPath(), new byte[] { 1, 2, 3 });
		assertEquals(List.of("SNS true"), after(() -> DTHellOL.snapshotAndShare("hello", image.getPath())));
		assertEquals(List.of("SNS false"), after(() -> DTHellOL.snapshotAndShare("hello", image.getPath() + ".missing")));
	}

	@Test
	public void followSinaSignsInFirstAndFollowsOnce() {
		assertFalse(UMInfoAgent.isOauthed(activity, SHARE_MEDIA.SINA));
		// The first follow signs in to Sina and then follows; the second, already signed in, must
		// post false because the account is followed only once.
		assertEquals(List.of("SNS true"), after(DTHellOL::followSinaWeibo));
		assertTrue(UMInfoAgent.isOauthed(activity, SHARE_MEDIA.SINA));
		assertEquals(List.of("SNS false"), after(DTHellOL::followSinaWeibo));
	}

	@Test
	public void followTencentWhenSignedIn() {
		// Passing the Tencent handler's request code with RESULT_OK is what signs the user in
		// before the follow.
		activity.onActivityResult(new TencentWBSsoHandler().requestCode, Activity.RESULT_OK, null);
		assertEquals(List.of("SNS true"), after(DTHellOL::followTencentWeibo));
	}

	@Test
	public void signInResultCompletesThatPlatformsSignIn() {
		activity.onActivityResult(new QZoneSsoHandler(activity).requestCode, Activity.RESULT_OK, null);
		assertTrue(UMInfoAgent.isOauthed(activity, SHARE_MEDIA.QZONE));
	}

	@Test
	public void pagesOpenTheKeychainUriOrFail() {
		Map<String, Runnable> pages = Map.of("SNS_USID_TWITTER", DTHellOL::followTwitterWeibo,
				"SNS_USID_FACEBOOK", DTHellOL::followFacebookWeibo, "SNS_REVIEW_URL", DTHellOL::rateMeWithFiveStar);
		pages.forEach((key, page) -> {
			// Each page must start an intent whose data is exactly the keychain value; once that
			// value no longer parses as an intent URI, the page must post false.
			assertEquals(List.of("SNS true"), after(page));
			assertEquals(GameNatives.keychain.getProperty(key), shadowOf(activity).getNextStartedActivity().getDataString());
			GameNatives.keychain.setProperty(key, "#Intent;no-such-token;end");
			assertEquals(key, List.of("SNS false"), after(page));
		});
	}

	@Test
	public void eachWallIsShown() throws Exception {
		DTHellOL.showAdWallLiMei();
		// The LiMei wall is its own activity, so its intent is checked and then started here to
		// let its onCreate log the wall; the other walls log through their SDKs directly.
		Intent wall = shadowOf(activity).getNextStartedActivity();
		assertEquals(DTLiMeiAdWall.class.getName(), wall.getComponent().getClassName());
		Game.start(wall);
		DTHellOL.showAdWallYouMi();
		DTHellOL.showAdWallWaps();
		DTHellOL.showAdWallWapsGT();
		DTHellOL.showAdWallTapJoy();
		assertTrue(logs().containsAll(List.of("LiMei offer wall shown for sample-limei-app", "YouMi offer wall shown",
				"Waps offer wall shown", "Waps group-buy offer wall shown", "viewDidOpen: offer wall ad")));
	}

	@Test
	public void earnedPointsReachTheGameOnceAndAreSpent() {
		game.pause();
		AdUtility.earn(7);
		PointsManager.earn(3);
		AppConnect.earn(5);
		// Resume posts each balance earned while paused as a reward, in the order LiMei, YouMi,
		// Waps, before the IAP result; a second resume posts no rewards, so the first one spent
		// them.
		assertEquals(List.of("ADS 7", "ADS 3", "ADS 5", "IAP 0 false"), after(game::resume));
		assertEquals(List.of("IAP 0 false"), after(() -> game.pause().resume()));
		assertEquals(List.of("ADS 30"), after(() -> PointsManager.earn(30)));
		// A Tapjoy earn posts no reward; the test only expects the spend response to log 0 points
		// left.
		assertEquals(List.of(), after(() -> TapjoyConnect.earn(4)));
		assertTrue(logs().contains("spendPointsResponse points 0"));
	}
}
