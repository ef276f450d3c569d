/*
 * Runnable that OfflineManager posts after a delay to ask its current listener to retry login.
 */
package cn.com.pelribex.queue.offline;

class LoginRetryTask implements Runnable {
	final OfflineManager offline;

	LoginRetryTask(OfflineManager offline) {
		this.offline = offline;
	}

	@Override
	public void run() {
		//继续重试
		offline.listener.onRetryLogin();
	}
}
