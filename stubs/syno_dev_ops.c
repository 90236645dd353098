/* Stand-in for the scanner's native library: reads scans, one a line, from $QRCODE_DEV. */
#include <jni.h>
#include <stdio.h>
#include <stdlib.h>
#include <termios.h>

#define J(name) JNIEXPORT JNICALL Java_com_symetor_dev_interfaces_Qrcode_##name

static FILE *dev;
static jobject format;

jint J(open_1qrcode_1dev)(JNIEnv *env, jclass cls) {
    const char *path = getenv("QRCODE_DEV");
    return dev || !path || !(dev = fopen(path, "r")) ? -1 : 0;
}

jint J(close_1qrcode_1dev)(JNIEnv *env, jclass cls) {
    int result = dev ? fclose(dev) : -1;
    dev = NULL;
    return result;
}

jstring J(read_1qrcode_1dev)(JNIEnv *env, jclass cls, jint devId) {
    char *line = NULL;
    size_t size = 0;
    ssize_t n = dev ? getline(&line, &size, dev) : -1;
    if (n < 0) {
        free(line);
        return NULL;
    }
    if (n && line[n - 1] == '\n' && --n && line[n - 1] == '\r') n--;
    jbyteArray bytes = (*env)->NewByteArray(env, n);
    (*env)->SetByteArrayRegion(env, bytes, 0, n, (jbyte *) line);
    free(line);
    jclass string = (*env)->FindClass(env, "java/lang/String");
    jmethodID init = (*env)->GetMethodID(env, string, "<init>", "([BLjava/lang/String;)V");
    return (*env)->NewObject(env, string, init, bytes,
                             format ? format : (*env)->NewStringUTF(env, "utf-8"));
}

jint J(touch_1qrcode_1dev)(JNIEnv *env, jclass cls) {
    return dev ? 0 : -1;
}

jint J(set_1port_1speed)(JNIEnv *env, jclass cls, jint port_speed) {
    struct termios tty;
    if (port_speed != 0 && port_speed != 1) return -1;
    if (!dev || tcgetattr(fileno(dev), &tty)) return 0;
    cfsetspeed(&tty, port_speed ? B115200 : B9600);
    return tcsetattr(fileno(dev), TCSANOW, &tty) ? -1 : 0;
}

jint J(set_1coded_1format)(JNIEnv *env, jclass cls, jstring coded_format) {
    jclass charset = (*env)->FindClass(env, "java/nio/charset/Charset");
    jmethodID supported = (*env)->GetStaticMethodID(env, charset, "isSupported", "(Ljava/lang/String;)Z");
    if (!(*env)->CallStaticBooleanMethod(env, charset, supported, coded_format)
        || (*env)->ExceptionCheck(env)) {
        (*env)->ExceptionClear(env);
        return -1;
    }
    if (format) (*env)->DeleteGlobalRef(env, format);
    format = (*env)->NewGlobalRef(env, coded_format);
    return 0;
}
