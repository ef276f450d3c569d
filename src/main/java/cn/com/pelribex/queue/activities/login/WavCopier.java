/*
 * Unpacks the bundled voice archive into the queue storage directory when the stored voice version
 * is below 4. It copies the wav.zip asset to disk, unzips it there, then emits 1 and completes, or
 * emits any exception as an error. When the version is current it emits 2 at once.
 */
package cn.com.pelribex.queue.activities.login;

import cn.com.pelribex.queue.bluetooth.TimeUtils;
import cn.com.pelribex.queue.common.StoragePaths;
import cn.com.pelribex.queue.util.PreferenceStore;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

class WavCopier implements ObservableOnSubscribe<Integer> {

    final LoginViewModel viewModel;

    WavCopier(LoginViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
        if (PreferenceStore.getVoiceVersion() < 4) {
            InputStream fis = null;
            OutputStream fos = null;
            try {
                File oldRes = new File(StoragePaths.QUEUE_DIR);
                if (!oldRes.exists()) {
                    oldRes.mkdirs();
                }

                File zipFile = new File(oldRes, "wav.zip");
                String des = zipFile.getAbsolutePath();
                if (zipFile.exists()) {
                    // An existing archive is moved aside and deleted first, so the new stream
                    // writes a fresh file.
                    LoginViewModel.removeFile(viewModel, zipFile);
                }

                fos = new FileOutputStream(des);
                fis = viewModel.app.getAssets().open("wav.zip");
                byte[] data = new byte[1024];
                int len;
                // read returns -1 at end of stream, which ends the loop. Each pass writes only the
                // len bytes just filled in the 1024-byte buffer.
                while ((len = fis.read(data)) > 0) {
                    fos.write(data, 0, len);
                }
                fos.flush();
                fis.close();

                // need to unzip the file
                TimeUtils.unzipFile(zipFile, oldRes.getAbsolutePath());
                emitter.onNext(1);
                emitter.onComplete();
            } catch (Exception e) {
                e.printStackTrace();
                emitter.onError(e);
            } finally {
                // Runs on both success and failure, so a stream left open by an exception is still
                // released.
                TimeUtils.closeQuietly(fis, fos);
            }
        } else {
            emitter.onNext(2);
            emitter.onComplete();
        }
    }
}
