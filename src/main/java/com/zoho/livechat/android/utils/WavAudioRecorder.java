/*
 * Records microphone audio at 16 kHz as mono 16-bit PCM into a WAV file. prepare opens the
 * recorder and writes a 44-byte placeholder header. start runs a thread that appends each buffer
 * it reads and counts the bytes in dataLength. stop ends that loop, waits for the thread, and then
 * overwrites the header with the final sizes. Calls go prepare, start, stop, release, and start
 * returns at once if prepare failed; while animate is set, each buffer's peak amplitude scales the
 * view on the UI thread.
 */
package com.zoho.livechat.android.utils;

import android.app.Activity;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.view.View;

import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Records the visitor's voice message as a WAV file (16 bit mono PCM), while the given view
 * pulses with the voice's loudness.
 */
public class WavAudioRecorder {

    private static final int SAMPLE_RATE = 16000;

    private final View animView;

    private final Activity activity;

    private AudioRecord audioRecord;

    private int bufferSize;

    private String outputFile;

    private RandomAccessFile writer;

    /**
     * Counts the PCM bytes written after the header; the recording thread adds to it and stop
     * reads it after the join.
     */
    private int dataLength;

    private boolean animate;

    /**
     * Volatile, so the recording loop sees the false that stop writes from another thread.
     */
    private volatile boolean recording;

    private Thread thread;

    private WavAudioRecorder(View animView, Activity activity) {
        this.animView = animView;
        this.activity = activity;
    }

    public static WavAudioRecorder getInstance(View animView, Activity activity) {
        return new WavAudioRecorder(animView, activity);
    }

    public void setOutputFile(String outputFile) {
        this.outputFile = outputFile;
    }

    public void setAnimate(boolean animate) {
        this.animate = animate;
        // Turning animation off resets the view from its last pulse size back to normal.
        if (!animate && animView != null) {
            animView.setScaleX(1f);
            animView.setScaleY(1f);
        }
    }

    /**
     * Opens the microphone and the output file, writing a WAV header to fill in at the end.
     */
    public void prepare() {
        try {
            // This minimum size is also the chunk size that each read in the recording thread asks
            // for.
            bufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
            audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize);
            writer = new RandomAccessFile(outputFile, "rw");
            // Truncating first means bytes from an earlier, longer recording cannot trail the new
            // data.
            writer.setLength(0);
            // Reserves the 44 header bytes that writeHeader fills in once the data length is
            // known.
            writer.write(new byte[44]);
            dataLength = 0;
        } catch (Exception e) {
            e.printStackTrace();
            if (audioRecord != null) {
                audioRecord.release();
            }
            audioRecord = null;
        }
    }

    public void start() {
        if (audioRecord == null || audioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
            return;
        }
        recording = true;
        audioRecord.startRecording();
        thread = new Thread() {
            @Override
            public void run() {
                byte[] buffer = new byte[bufferSize];
                while (recording) {
                    int read = audioRecord.read(buffer, 0, buffer.length);
                    // read can return zero or a negative error code; only positive counts are
                    // written and fed to the animation.
                    if (read > 0) {
                        try {
                            writer.write(buffer, 0, read);
                            dataLength += read;
                        } catch (IOException e) {
                            e.printStackTrace();
                            recording = false;
                            break;
                        }
                        if (animate) {
                            pulse(buffer, read);
                        }
                    }
                }
            }
        };
        thread.start();
    }

    /**
     * Stops recording and completes the WAV header with the recorded length.
     */
    public void stop() {
        recording = false;
        if (thread != null) {
            try {
                // Waits at most one second for the loop to finish its current read before the
                // recorder is stopped and the header is rewritten.
                thread.join(1000);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            thread = null;
        }
        // Only a recorder that is actually recording is stopped, so calling stop after a failed
        // prepare or start leaves the recorder untouched.
        if (audioRecord != null && audioRecord.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING) {
            audioRecord.stop();
        }
        if (writer != null) {
            try {
                writeHeader();
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            writer = null;
        }
    }

    public void release() {
        if (audioRecord != null) {
            audioRecord.release();
            audioRecord = null;
        }
    }

    private void pulse(byte[] buffer, int read) {
        int max = 0;
        // Samples are little-endian byte pairs: the low byte is masked to unsigned, the high byte
        // is sign-extended by the shift, and the short cast keeps 16 bits. For example, 0x00,0x80
        // gives -32768, whose abs is 32768; an odd trailing byte is skipped.
        for (int i = 0; i + 1 < read; i += 2) {
            int sample = Math.abs((short) ((buffer[i] & 0xff) | (buffer[i + 1] << 8)));
            max = Math.max(max, sample);
        }
        // A peak of 0 gives scale 1.0, 16384 gives 1.25, and 32768 reaches the cap of 1.5.
        final float scale = 1f + Math.min(1f, max / 32768f) * 0.5f;
        if (activity != null && animView != null) {
            // The view is changed through the UI thread because this runs on the recording thread.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    animView.setScaleX(scale);
                    animView.setScaleY(scale);
                }
            });
        }
    }

    private void writeHeader() throws IOException {
        // 16000 samples a second times 2 bytes per 16-bit mono sample gives 32000 bytes a second.
        int byteRate = SAMPLE_RATE * 2;
        writer.seek(0);
        writer.writeBytes("RIFF");
        // The RIFF size excludes the 8 bytes of "RIFF" and this field, so it is 36 header bytes
        // plus the data; reverseBytes turns writeInt's big-endian order into WAV's little-endian.
        writer.writeInt(Integer.reverseBytes(36 + dataLength));
        writer.writeBytes("WAVE");
        writer.writeBytes("fmt ");
        writer.writeInt(Integer.reverseBytes(16));
        // Format code 1 is uncompressed PCM, and the next field is the channel count of 1.
        writer.writeShort(Short.reverseBytes((short) 1));
        writer.writeShort(Short.reverseBytes((short) 1));
        writer.writeInt(Integer.reverseBytes(SAMPLE_RATE));
        writer.writeInt(Integer.reverseBytes(byteRate));
        // Block align is 2 bytes per frame, followed by 16 bits per sample.
        writer.writeShort(Short.reverseBytes((short) 2));
        writer.writeShort(Short.reverseBytes((short) 16));
        writer.writeBytes("data");
        writer.writeInt(Integer.reverseBytes(dataLength));
    }
}
