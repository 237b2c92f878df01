/*
 * Stand-in for the game's native engine (the real engine can't be had here). It plays no game:
 * it remembers what the shell tells it (start, frames, app requests, touches, end) so that the
 * shell's calls can be seen, and its part is 0 unless stubs.EngineStandIn sets another.
 * Built with gcc as libtamagotchi.so, which SampleGameNatives loads.
 */
#include <jni.h>

static jint started, frames, part, request = -1, touchCount, terminated;
static jfloat touch[4];

#define NATIVE(type, name) JNIEXPORT type JNICALL Java_com_vellafen_tamagotchilife_SampleGameNatives_##name
#define PROBE(type, name) JNIEXPORT type JNICALL Java_stubs_EngineStandIn_##name

NATIVE(void, GameInit)(JNIEnv *env, jclass cls, jint width, jint height) { started++; terminated = 0; }
NATIVE(void, GameFrame)(JNIEnv *env, jclass cls) { frames++; }
NATIVE(void, GameTerm)(JNIEnv *env, jclass cls) { terminated = 1; }
NATIVE(jint, GameGetPart)(JNIEnv *env, jclass cls) { return part; }
NATIVE(void, GameSetAppRequest)(JNIEnv *env, jclass cls, jint value) { request = value; }
/* The real engine writes the care schedule file here; the stand-in has no schedule and writes none. */
NATIVE(void, TMGCmakeAlarmInfoData)(JNIEnv *env, jclass cls) { }
NATIVE(void, GameInputSetTouches)(JNIEnv *env, jclass cls, jint count, jfloat x1, jfloat y1, jfloat x2, jfloat y2)
{
	touchCount = count;
	touch[0] = x1; touch[1] = y1; touch[2] = x2; touch[3] = y2;
}

PROBE(jint, started)(JNIEnv *env, jclass cls) { return started; }
PROBE(jint, frames)(JNIEnv *env, jclass cls) { return frames; }
PROBE(jint, appRequest)(JNIEnv *env, jclass cls) { return request; }
PROBE(jboolean, terminated)(JNIEnv *env, jclass cls) { return terminated != 0; }
PROBE(jint, touchCount)(JNIEnv *env, jclass cls) { return touchCount; }
PROBE(jfloat, touch)(JNIEnv *env, jclass cls, jint i) { return touch[i]; }
PROBE(void, setPart)(JNIEnv *env, jclass cls, jint value) { part = value; }
