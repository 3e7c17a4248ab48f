/*
 * Writes log lines to both logcat and the PCISQLite history, and builds log tags from the calling
 * class name.
 */
package com.tordano.service.util;

import android.os.Build;
import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class PCILog {

	static {
		Locale.getDefault();
	}

	public static final Pattern anonymousSuffix = Pattern.compile("(\\$\\d+)+$");

	/**
	 * Uses the exception's simple class name as the tag and the full stack trace as the message,
	 * so each exception also lands in the history table at ERROR priority.
	 */
	public static void logException(Exception ex) {
		String tag = ex.getClass().getSimpleName();
		StringWriter sw = new StringWriter();
		ex.printStackTrace(new PrintWriter(sw));
		String msg = sw.toString();

		Log.println(Log.ERROR, tag, msg);
		PCISQLite.record(Log.ERROR, tag, msg);
	}

	/**
	 * Log.println 메소드의 파라미터 tag 값을 PCI_[호출 클래스명] 형태로 만든다.
	 *
	 * @return (String) tag
	 */
	public static String buildTag() {
		StackTraceElement[] trace = new Throwable().getStackTrace();
		StringBuilder awesomeTag = new StringBuilder(24);

		awesomeTag.append("PCI_");

		/* 호출 스택의 네 번째 프레임의 클래스명으로 상세 태그를 생성한다. */
		if (trace.length <= 3) {
			awesomeTag.append("Anonymous");
		} else {
			// trace[0] is buildTag itself, so index 3 is three calls further up. For example,
			// com.a.Foo$1$2 loses its $1$2 suffix and becomes PCI_Foo.
			String callerClassName = trace[3].getClassName();
			Matcher m = anonymousSuffix.matcher(callerClassName);
			if (m.find()) {
				callerClassName = m.replaceAll("");
			}

			String shortName = callerClassName.substring(callerClassName.lastIndexOf('.') + 1);
			awesomeTag.append(shortName);
		}

		/* Android N 미만에서는 23 문자까지만 태그로 사용한다. */
		if (awesomeTag.length() > 23 && Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
			// Before Android N, logcat rejects tags longer than 23 characters, so longer tags are
			// cut to that length.
			return awesomeTag.substring(0, 23);
		}

		return awesomeTag.toString();
	}
}
