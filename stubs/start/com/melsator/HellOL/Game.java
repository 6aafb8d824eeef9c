// Stand-in for the game's C++ half: starts the manifest's launcher activity under Robolectric, then makes the C++ calls typed on standard input.
package com.melsator.HellOL;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import cn.immob.sdk.AdUtility;
import cn.waps.AppConnect;

import com.tapjoy.TapjoyConnect;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import net.youmi.android.offers.PointsManager;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class Game {

	public static void main(String[] args) {
		JUnitCore.main(Game.class.getName());
	}

	static ActivityController<? extends Activity> launch() throws ClassNotFoundException {
		Application app = RuntimeEnvironment.getApplication();
		return start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
	}

	static ActivityController<? extends Activity> start(Intent intent) throws ClassNotFoundException {
		return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
	}

	@Test
	public void play() throws Exception {
		ActivityController<? extends Activity> game = launch();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		int toasts = 0;
		for (String line; (line = in.readLine()) != null && !line.trim().equals("quit");) {
			String[] w = line.trim().split("\\s+");
			try {
				switch (w[0]) {
				case "pay": DTHellOL.IAPPay(Integer.parseInt(w[1]), w[2], w[3], Float.parseFloat(w[4])); break;
				case "share": DTHellOL.snapshotAndShare(w[1], w[2]); break;
				case "follow": follow(w[1]); break;
				case "rate": DTHellOL.rateMeWithFiveStar(); break;
				case "wall": wall(w[1]); break;
				case "earn": earn(w[1], Integer.parseInt(w[2])); break;
				case "pause": game.pause(); break;
				case "resume": game.resume(); break;
				default: System.out.println("commands: pay <productId> <name> <desc> <price>, share <text> <imagePath>, follow sina|tencent|twitter|facebook, rate, wall limei|youmi|waps|wapsgt|tapjoy, earn limei|youmi|waps|tapjoy <points>, pause, resume, quit");
				}
			} catch (RuntimeException e) {
				System.out.println("error: " + e);
			}
			// Robolectric holds work posted to the main looper until idled, so callbacks the game
			// posted run here.
			ShadowLooper.idleMainLooper();
			// Robolectric only records startActivity, so each recorded intent naming a component
			// is launched by hand; others are just printed.
			for (Intent started; (started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null;) {
				System.out.println("started: " + started.toUri(0));
				if (started.getComponent() != null) {
					start(started);
				}
			}
			// Prints the latest toast only when the count has grown since the last command.
			if (ShadowToast.shownToastCount() > toasts) {
				toasts = ShadowToast.shownToastCount();
				System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
			}
		}
		game.pause().stop().destroy();
	}

	private static void follow(String network) {
		switch (network) {
		case "sina": DTHellOL.followSinaWeibo(); break;
		case "tencent": DTHellOL.followTencentWeibo(); break;
		case "twitter": DTHellOL.followTwitterWeibo(); break;
		case "facebook": DTHellOL.followFacebookWeibo(); break;
		default: System.out.println("follow sina|tencent|twitter|facebook");
		}
	}

	private static void wall(String network) {
		switch (network) {
		case "limei": DTHellOL.showAdWallLiMei(); break;
		case "youmi": DTHellOL.showAdWallYouMi(); break;
		case "waps": DTHellOL.showAdWallWaps(); break;
		case "wapsgt": DTHellOL.showAdWallWapsGT(); break;
		case "tapjoy": DTHellOL.showAdWallTapJoy(); break;
		default: System.out.println("wall limei|youmi|waps|wapsgt|tapjoy");
		}
	}

	private static void earn(String network, int points) {
		switch (network) {
		case "limei": AdUtility.earn(points); break;
		case "youmi": PointsManager.earn(points); break;
		case "waps": AppConnect.earn(points); break;
		case "tapjoy": TapjoyConnect.earn(points); break;
		default: System.out.println("earn limei|youmi|waps|tapjoy <points>");
		}
	}
}
