/*
 * Downloads each URL in a list to the file path at the same index, reporting each finished index
 * as progress. Both arrays are read from getInputData(), so filesPaths must be at least
 * as long as inputUrls. Any IOException stops the loop and returns Result.failure(), while
 * finishing every pair returns Result.success().
 */
package com.talnotec.yoga.yogadaily.activity.ui.workout;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import androidx.work.Data;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.util.HashMap;

public class DownloadWorker extends Worker {

  public DownloadWorker(
      Context context,
      WorkerParameters params) {
    super(context, params);
  }

  @Override
  public ListenableWorker.Result doWork() {

    Object o = getInputData().getKeyValueMap().get("URL_LIST");
    // A missing key, or a value that is not a String[], gives null here.
    String[] inputUrls = o instanceof String[] ? (String[]) o : null;

    Object b = getInputData().getKeyValueMap().get("FILE_PATH_LIST");
    String[] filesPaths = b instanceof String[] ? (String[]) b : null;

    try {
      for (int i = 0; i < inputUrls.length; i++) {
        String fileUrl = inputUrls[i];
        String filePath = filesPaths[i];

        URL url = new URL(fileUrl);

        URLConnection conn = url.openConnection();
        final int contentLength = conn.getContentLength();
        // setDoOutput throws once the connection is open, which tells whether it connected
        boolean connected = true;
        try {
          conn.setDoOutput(conn.getDoOutput());
          connected = false;
        } catch (IllegalStateException ignore) {
        }
        // The body is read only when setDoOutput threw. Otherwise this pair is skipped, but its
        // progress is still reported.
        if (connected){
          DataInputStream stream = new DataInputStream(url.openStream());
          DataOutputStream fos;
          // If the file cannot be opened, the input stream is closed before the exception is
          // rethrown, so no stream is left open.
          try {
            fos = new DataOutputStream(new FileOutputStream(new File(filePath)));
          } catch (IOException e) {
            stream.close();
            throw e;
          }
          byte[] buffer = new byte[8192];
          long total = 0;
          try {
            int read;
            while ((read = stream.read(buffer)) != -1) {
              fos.write(buffer, 0, read);
              total += read;
            }
            fos.flush();
          } finally {
            stream.close();
            fos.close();
          }
          // A length of -1 means unknown and is not checked. With 1000 bytes announced and 900
          // read, the EOFException ends the whole run through the IOException handler.
          if (contentLength >= 0 && total < contentLength) {
            throw new EOFException();
          }
        } else {
          Data emptyData = Data.EMPTY;
        }

        HashMap<String, Object> map = new HashMap<>();
        // Progress is the zero-based index, so after the first file it reports 0.
        map.put("PROGRESS", i);
        Data outputData = new Data(map);
        Data.toByteArrayInternal(outputData);
        setProgressAsync(outputData);
      }
    } catch (FileNotFoundException fnf) {
      return ListenableWorker.Result.failure();
    } catch (IOException io) {
      return ListenableWorker.Result.failure();
    }

    return ListenableWorker.Result.success();
  }
}
