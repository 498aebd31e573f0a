// Stand-in for ML Kit's face detection (com.google.mlkit:face-detection), which the registry here doesn't serve.
// It holds only what the feedback screen calls; with no detection model, its detector finds no faces.
package com.google.mlkit.vision.face;

public final class FaceDetection {
    private FaceDetection() {
    }

    public static FaceDetector getClient() {
        return new FaceDetector();
    }
}
