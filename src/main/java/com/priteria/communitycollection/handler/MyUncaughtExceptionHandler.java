/*
 * Crash handler that wraps the previously installed default handler. On an uncaught exception it
 * writes the stack trace, build info and an end marker to the crash file, then stops the log
 * service. It hands the exception on last, so the default crash handling still runs after logging.
 */
package com.priteria.communitycollection.handler;

import android.util.Log;

import com.priteria.communitycollection.log.LogServiceManager;
import com.priteria.communitycollection.log.PLog;
import com.priteria.communitycollection.utils.StringUtil;

public class MyUncaughtExceptionHandler implements Thread.UncaughtExceptionHandler {
	/**
	 * Handler that was in place before this one; may be null, in which case nothing is delegated.
	 */
	private Thread.UncaughtExceptionHandler mDefHandler = null;

	public MyUncaughtExceptionHandler(Thread.UncaughtExceptionHandler def) {
		mDefHandler = def;
	}

	@Override
	public void uncaughtException(Thread thread, Throwable ex) {

		String exceptionInfor = Log.getStackTraceString(ex) + StringUtil.getBuildString();
		PLog.toCrashFile(exceptionInfor + "\r\n.........................................App end.........................................\r\n\r\n");

		// Stopped after the crash text is written, so the log service is still running when the
		// crash record is stored.
		LogServiceManager.getInstance().stopLogService();
		if (mDefHandler != null) {
			mDefHandler.uncaughtException(thread, ex);
		}
	}

}
