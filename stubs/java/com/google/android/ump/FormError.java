// Stand-in for UMP's FormError: a consent form error (none is ever raised here).
package com.google.android.ump;

public class FormError {
}
