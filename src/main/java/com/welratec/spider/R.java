package com.welratec.spider;

public final class R {
	private R() {
	}

	public static final class attr {
		public static int metaButtonBarButtonStyle = 2130903822;
		public static int metaButtonBarStyle = 2130903823;

		private attr() {
		}
	}

	public static final class color {
		public static int black = 2131034145;
		public static int blue = 2131034146;
		public static int colorAccent = 2131034159;
		public static int colorPrimary = 2131034160;
		public static int colorPrimaryDark = 2131034161;

		private color() {
		}
	}

	public static final class dimen {
		public static int image_size = 2131099802;

		private dimen() {
		}
	}

	public static final class drawable {
		public static int backg = 2131165306;
		public static int bg = 2131165307;
		public static int exit = 2131165321;
		public static int heart = 2131165322;
		public static int home = 2131165323;
		public static int ic_launcher_background = 2131165328;
		public static int ic_launcher_foreground = 2131165329;
		public static int music = 2131165396;
		public static int musicoff = 2131165397;
		public static int nosound = 2131165399;
		public static int panel = 2131165412;
		public static int play = 2131165413;
		public static int restart = 2131165414;
		public static int setting = 2131165415;
		public static int soundoff = 2131165416;
		public static int spider1 = 2131165417;
		public static int spider2 = 2131165418;
		public static int spider3 = 2131165419;
		public static int spiderdie = 2131165420;
		public static int x = 2131165424;

		private drawable() {
		}
	}

	public static final class id {
		public static int exit = 2131230898;
		public static int imageView2 = 2131230939;
		public static int play = 2131231070;
		public static int restart = 2131231080;
		public static int score = 2131231092;

		private id() {
		}
	}

	public static final class layout {
		public static int activity_main = 2131427356;
		public static int activity_over = 2131427357;

		private layout() {
		}
	}

	public static final class mipmap {
		public static int ic_launcher = 2131558400;
		public static int ic_launcher_foreground = 2131558401;
		public static int ic_launcher_round = 2131558402;

		private mipmap() {
		}
	}

	public static final class string {
		public static int app_name = 2131689500;
		public static int button_high_score = 2131689508;
		public static int button_play = 2131689509;

		private string() {
		}
	}

	public static final class style {
		public static int AppTheme = 2131755019;
		public static int Base_Theme_Spider = 2131755129;
		public static int Theme_Spider = 2131755635;

		private style() {
		}
	}

	public static final class styleable {
		public static int[] ButtonBarContainerTheme = new int[]{2130903822, 2130903823};
		public static int ButtonBarContainerTheme_metaButtonBarButtonStyle = 0;
		public static int ButtonBarContainerTheme_metaButtonBarStyle = 1;

		private styleable() {
		}
	}

	public static final class xml {
		public static int backup_rules = 2131886080;
		public static int data_extraction_rules = 2131886081;
		public static int settings_fragment = 2131886082;
		public static int settings_headers = 2131886083;

		private xml() {
		}
	}
}
