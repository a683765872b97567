package com.syritra.clocktoflash;

/**
 * Wrapper class for the resources.
 */
public final class R {
	public static final class attr {
	}

	public static final class drawable {
		public static final int clock_to_flash = 0x7f020000;
		public static final int transparent = 0x7f020001;
	}

	public static final class string {
		public static final int app_name = 0x7f030000;
		public static final int xposed_description = 0x7f030001;
	}

	public static final class style {
		public static final int AppBaseTheme = 0x7f040000;
		public static final int AppTheme = 0x7f040001;
	}
}
