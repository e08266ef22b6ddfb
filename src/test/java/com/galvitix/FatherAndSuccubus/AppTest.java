/*
 * Robolectric tests check the packaged app: the launch intent opens the Unity player activity with
 * the expected title, icon and theme, each generated resource id resolves to an entry named like
 * its field, and the AdsAttrs styleable reads ad attributes from an attribute set.
 */
package com.galvitix.FatherAndSuccubus;

import static org.junit.Assert.*;

import android.content.Context;
import com.unity3d.player.UnityPlayerActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void start() {
		var intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		assertEquals(UnityPlayerActivity.class.getName(), intent.getComponent().getClassName());
		// setup() drives the activity through create, start and resume, so title and theme are
		// read as they are once it is shown.
		var activity = Robolectric.buildActivity(UnityPlayerActivity.class, intent).setup().get();
		assertEquals("Program", activity.getTitle());
		assertEquals(R.drawable.app_icon, activity.getApplicationInfo().icon);
		assertEquals(R.style.UnityThemeSelector, activity.getThemeResId());
	}

	@Test
	public void everyIdNamesItsResource() throws Exception {
		// Styleable fields hold attribute arrays and indexes, not resource ids, so they are
		// skipped; a style entry "Theme.App" becomes field Theme_App once its dots are replaced.
		for (var type : R.class.getClasses())
			if (type != R.styleable.class)
				for (var field : type.getFields())
					assertEquals(field.getName(), context.getResources().getResourceEntryName(field.getInt(null)).replace('.', '_'));
	}

	@Test
	public void adsAttrs() {
		var attrs = context.obtainStyledAttributes(Robolectric.buildAttributeSet()
				.addAttribute(R.attr.adSize, "BANNER").addAttribute(R.attr.adUnitId, "unit").build(), R.styleable.AdsAttrs);
		assertEquals("BANNER", attrs.getString(R.styleable.AdsAttrs_adSize));
		assertEquals("unit", attrs.getString(R.styleable.AdsAttrs_adUnitId));
		// Only adSize and adUnitId were supplied, so adSizes has no value.
		assertFalse(attrs.hasValue(R.styleable.AdsAttrs_adSizes));
	}
}
