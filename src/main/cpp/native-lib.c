/*
 * The app's JNI library (native-lib), written for the host that runs the app: it gives
 * FitnessApplication the three methods it declares. No key or secret is held here: each method
 * hands back an empty string.
 */
#include <jni.h>

JNIEXPORT jstring JNICALL
Java_com_talnotec_yoga_yogadaily_FitnessApplication_getKey(JNIEnv *env, jobject self, jstring pkn) {
    return (*env)->NewStringUTF(env, "");
}

JNIEXPORT jstring JNICALL
Java_com_talnotec_yoga_yogadaily_FitnessApplication_getAppSecret(JNIEnv *env, jobject self, jstring s) {
    return (*env)->NewStringUTF(env, "");
}

JNIEXPORT jstring JNICALL
Java_com_talnotec_yoga_yogadaily_FitnessApplication_getAppKey(JNIEnv *env, jobject self, jstring k) {
    return (*env)->NewStringUTF(env, "");
}
