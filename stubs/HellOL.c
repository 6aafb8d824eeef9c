/* Stand-in for the game's C++ half, libHellOL: the keychain read from a key=value file (HELLOL_KEYCHAIN, else stubs/keychain.properties), results printed. */
#include <jni.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

JNIEXPORT jstring JNICALL Java_com_melsator_HellOL_DTHellOL_nativeKeychainKey(JNIEnv *env, jclass cls, jstring key)
{
	const char *path = getenv("HELLOL_KEYCHAIN");
	const char *name = (*env)->GetStringUTFChars(env, key, NULL);
	size_t length = strlen(name);
	char line[1024], value[1024] = "";
	FILE *file = fopen(path ? path : "stubs/keychain.properties", "r");

	while (file && fgets(line, sizeof line, file)) {
		if (strncmp(line, name, length) == 0 && line[length] == '=') {
			line[strcspn(line, "\r\n")] = '\0';
			strcpy(value, line + length + 1);
			break;
		}
	}
	if (file)
		fclose(file);
	(*env)->ReleaseStringUTFChars(env, key, name);
	return (*env)->NewStringUTF(env, value);
}

JNIEXPORT void JNICALL Java_com_melsator_HellOL_DTHellOL_nativeIAPPostResult(JNIEnv *env, jclass cls, jint product, jboolean succeeded)
{
	printf("libHellOL: nativeIAPPostResult product=%d succeeded=%s\n", product, succeeded ? "true" : "false");
	fflush(stdout);
}

JNIEXPORT void JNICALL Java_com_melsator_HellOL_DTHellOL_nativeSNSPostResult(JNIEnv *env, jclass cls, jboolean succeeded)
{
	printf("libHellOL: nativeSNSPostResult succeeded=%s\n", succeeded ? "true" : "false");
	fflush(stdout);
}

JNIEXPORT void JNICALL Java_com_melsator_HellOL_DTHellOL_nativeADSSaveReward(JNIEnv *env, jclass cls, jint reward)
{
	printf("libHellOL: nativeADSSaveReward reward=%d\n", reward);
	fflush(stdout);
}
