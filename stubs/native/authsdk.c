/*
 * Stand-in for the number-auth SDK's shared library
 * (libalicomphonenumberauthsdk-nolog-online-release_alijtca_plus.so), which is a sign-in
 * service's and can't be had. build/prepare.sh builds it with the machine's gcc into
 * target/native. It exports plain JNI functions for the Java side's jobs only: the records'
 * fields, the databases' row mapping, schema, writing and reading, the shared session, the
 * probe's set-up and the telecom helper's instance. It signs nobody in; any other native method
 * is not exported and throws UnsatisfiedLinkError when called.
 */
#include <jni.h>
#include <stdio.h>

#define CHECK(value) if ((*env)->ExceptionCheck(env)) return value

static jfieldID field(JNIEnv *env, jobject obj, const char *name, const char *sig) {
    return (*env)->GetFieldID(env, (*env)->GetObjectClass(env, obj), name, sig);
}

static jint getInt(JNIEnv *env, jobject obj, const char *name) {
    return (*env)->GetIntField(env, obj, field(env, obj, name, "I"));
}

static void setInt(JNIEnv *env, jobject obj, const char *name, jint value) {
    (*env)->SetIntField(env, obj, field(env, obj, name, "I"), value);
}

static jobject getObject(JNIEnv *env, jobject obj, const char *name, const char *sig) {
    return (*env)->GetObjectField(env, obj, field(env, obj, name, sig));
}

/* Records: each accessor reads or writes the field it pairs with. */

#define LONG_FIELD(cls, get, set, name) \
    JNIEXPORT jlong JNICALL Java_com_mobile_auth_model_##cls##_##get(JNIEnv *env, jobject self) { \
        return (*env)->GetLongField(env, self, field(env, self, name, "J")); \
    } \
    JNIEXPORT void JNICALL Java_com_mobile_auth_model_##cls##_##set(JNIEnv *env, jobject self, jlong value) { \
        (*env)->SetLongField(env, self, field(env, self, name, "J"), value); \
    }

#define INT_FIELD(cls, get, set, name) \
    JNIEXPORT jint JNICALL Java_com_mobile_auth_model_##cls##_##get(JNIEnv *env, jobject self) { \
        return getInt(env, self, name); \
    } \
    JNIEXPORT void JNICALL Java_com_mobile_auth_model_##cls##_##set(JNIEnv *env, jobject self, jint value) { \
        setInt(env, self, name, value); \
    }

LONG_FIELD(BaseRecord, b__, a__J, "id")
LONG_FIELD(BaseRecord, c__, b__J, "timestamp")
INT_FIELD(BaseRecord, d__, b__I, "level")
INT_FIELD(BaseRecord, e__, c__I, "uploadFlag")
INT_FIELD(BaseRecord, g__, d__I, "uploadCount")
INT_FIELD(LoggerRecord, a__, a__I, "priority")
INT_FIELD(MonitorRecord, a__, a__I, "urgency")

JNIEXPORT jstring JNICALL Java_com_mobile_auth_model_BaseRecord_f__(JNIEnv *env, jobject self) {
    return getObject(env, self, "content", "Ljava/lang/String;");
}

JNIEXPORT void JNICALL Java_com_mobile_auth_model_BaseRecord_a__Ljava_lang_String_2(JNIEnv *env, jobject self, jstring value) {
    (*env)->SetObjectField(env, self, field(env, self, "content", "Ljava/lang/String;"), value);
}

/*
 * Row mapping, over the columns of SqlSchema: the record's level goes to strategy, and the
 * record type's own field (a logger's priority, a monitor's urgency) to the column named for it.
 * _id is left to the table on the way in and read back on the way out.
 */

static void put(JNIEnv *env, jobject values, const char *key, const char *sig, jobject value) {
    jmethodID method = (*env)->GetMethodID(env, (*env)->GetObjectClass(env, values), "put", sig);
    (*env)->CallVoidMethod(env, values, method, (*env)->NewStringUTF(env, key), value);
}

static jobject box(JNIEnv *env, const char *cls, const char *sig, jvalue value) {
    jclass type = (*env)->FindClass(env, cls);
    return (*env)->CallStaticObjectMethodA(env, type, (*env)->GetStaticMethodID(env, type, "valueOf", sig), &value);
}

static void putInt(JNIEnv *env, jobject values, const char *key, jint value) {
    jvalue v = {.i = value};
    put(env, values, key, "(Ljava/lang/String;Ljava/lang/Integer;)V", box(env, "java/lang/Integer", "(I)Ljava/lang/Integer;", v));
}

static jobject toValues(JNIEnv *env, jobject record, const char *column, const char *own) {
    jclass type = (*env)->FindClass(env, "android/content/ContentValues");
    jobject values = (*env)->NewObject(env, type, (*env)->GetMethodID(env, type, "<init>", "()V"));
    jvalue timestamp = {.j = (*env)->GetLongField(env, record, field(env, record, "timestamp", "J"))};
    put(env, values, "timestamp", "(Ljava/lang/String;Ljava/lang/Long;)V", box(env, "java/lang/Long", "(J)Ljava/lang/Long;", timestamp));
    putInt(env, values, column, getInt(env, record, own));
    putInt(env, values, "strategy", getInt(env, record, "level"));
    putInt(env, values, "upload_flag", getInt(env, record, "uploadFlag"));
    putInt(env, values, "upload_count", getInt(env, record, "uploadCount"));
    put(env, values, "content", "(Ljava/lang/String;Ljava/lang/String;)V", getObject(env, record, "content", "Ljava/lang/String;"));
    return values;
}

static jint columnIndex(JNIEnv *env, jobject cursor, jclass type, const char *column) {
    jmethodID method = (*env)->GetMethodID(env, type, "getColumnIndexOrThrow", "(Ljava/lang/String;)I");
    return (*env)->CallIntMethod(env, cursor, method, (*env)->NewStringUTF(env, column));
}

static jint cursorInt(JNIEnv *env, jobject cursor, jclass type, const char *column) {
    jint index = columnIndex(env, cursor, type, column);
    CHECK(0);
    return (*env)->CallIntMethod(env, cursor, (*env)->GetMethodID(env, type, "getInt", "(I)I"), index);
}

static jlong cursorLong(JNIEnv *env, jobject cursor, jclass type, const char *column) {
    jint index = columnIndex(env, cursor, type, column);
    CHECK(0);
    return (*env)->CallLongMethod(env, cursor, (*env)->GetMethodID(env, type, "getLong", "(I)J"), index);
}

static jobject fromRow(JNIEnv *env, jobject cursor, const char *cls, const char *column, const char *own) {
    jclass type = (*env)->FindClass(env, cls);
    jclass rows = (*env)->FindClass(env, "android/database/Cursor");
    jobject record = (*env)->NewObject(env, type, (*env)->GetMethodID(env, type, "<init>", "()V"));
    (*env)->SetLongField(env, record, field(env, record, "id", "J"), cursorLong(env, cursor, rows, "_id"));
    (*env)->SetLongField(env, record, field(env, record, "timestamp", "J"), cursorLong(env, cursor, rows, "timestamp"));
    setInt(env, record, own, cursorInt(env, cursor, rows, column));
    setInt(env, record, "level", cursorInt(env, cursor, rows, "strategy"));
    setInt(env, record, "uploadFlag", cursorInt(env, cursor, rows, "upload_flag"));
    setInt(env, record, "uploadCount", cursorInt(env, cursor, rows, "upload_count"));
    jint content = columnIndex(env, cursor, rows, "content");
    CHECK(NULL);
    jobject text = (*env)->CallObjectMethod(env, cursor, (*env)->GetMethodID(env, rows, "getString", "(I)Ljava/lang/String;"), content);
    (*env)->SetObjectField(env, record, field(env, record, "content", "Ljava/lang/String;"), text);
    return record;
}

JNIEXPORT jobject JNICALL Java_com_mobile_auth_storage_LoggerDatabase_a__Lcom_mobile_auth_model_LoggerRecord_2(JNIEnv *env, jobject self, jobject record) {
    return toValues(env, record, "level", "priority");
}

JNIEXPORT jobject JNICALL Java_com_mobile_auth_storage_LoggerDatabase_a__Landroid_database_Cursor_2(JNIEnv *env, jobject self, jobject cursor) {
    return fromRow(env, cursor, "com/mobile/auth/model/LoggerRecord", "level", "priority");
}

JNIEXPORT jobject JNICALL Java_com_mobile_auth_storage_MonitorDatabase_a__Lcom_mobile_auth_model_MonitorRecord_2(JNIEnv *env, jobject self, jobject record) {
    return toValues(env, record, "urgency", "urgency");
}

JNIEXPORT jobject JNICALL Java_com_mobile_auth_storage_MonitorDatabase_a__Landroid_database_Cursor_2(JNIEnv *env, jobject self, jobject cursor) {
    return fromRow(env, cursor, "com/mobile/auth/model/MonitorRecord", "urgency", "urgency");
}

/* Schema: the helper runs the SQL it was built with. */

static void exec(JNIEnv *env, jobject helper, jobject db, const char *name) {
    jmethodID execSQL = (*env)->GetMethodID(env, (*env)->GetObjectClass(env, db), "execSQL", "(Ljava/lang/String;)V");
    (*env)->CallVoidMethod(env, db, execSQL, getObject(env, helper, name, "Ljava/lang/String;"));
}

JNIEXPORT void JNICALL Java_com_mobile_auth_storage_DatabaseHelper_onCreate(JNIEnv *env, jobject self, jobject db) {
    exec(env, self, db, "createSql");
    CHECK();
    exec(env, self, db, "indexSql");
}

JNIEXPORT void JNICALL Java_com_mobile_auth_storage_DatabaseHelper_onUpgrade(JNIEnv *env, jobject self, jobject db, jint oldVersion, jint newVersion) {
    exec(env, self, db, "dropSql");
    CHECK();
    Java_com_mobile_auth_storage_DatabaseHelper_onCreate(env, self, db);
}

/* Databases: write one record, read records by time. */

#define BASE_DATABASE "com/mobile/auth/storage/BaseDatabase"

static jobject database(JNIEnv *env, jobject self, const char *open) {
    jclass base = (*env)->FindClass(env, BASE_DATABASE);
    jobject helper = (*env)->GetObjectField(env, self, (*env)->GetFieldID(env, base, "helper", "Lcom/mobile/auth/storage/DatabaseHelper;"));
    jclass type = (*env)->FindClass(env, "android/database/sqlite/SQLiteOpenHelper");
    return (*env)->CallObjectMethod(env, helper, (*env)->GetMethodID(env, type, open, "()Landroid/database/sqlite/SQLiteDatabase;"));
}

static jstring tableName(JNIEnv *env, jobject self) {
    jclass base = (*env)->FindClass(env, BASE_DATABASE);
    return (*env)->GetObjectField(env, self, (*env)->GetFieldID(env, base, "tableName", "Ljava/lang/String;"));
}

/* The space that the constructor asks to keep is left to SQLite. */
JNIEXPORT void JNICALL Java_com_mobile_auth_storage_BaseDatabase_a__J(JNIEnv *env, jobject self, jlong size) {
}

JNIEXPORT void JNICALL Java_com_mobile_auth_storage_BaseDatabase_b__Lcom_mobile_auth_model_BaseRecord_2(JNIEnv *env, jobject self, jobject record) {
    jclass base = (*env)->FindClass(env, BASE_DATABASE);
    jobject db = database(env, self, "getWritableDatabase");
    CHECK();
    jmethodID map = (*env)->GetMethodID(env, base, "toContentValues", "(Lcom/mobile/auth/model/BaseRecord;)Landroid/content/ContentValues;");
    jobject values = (*env)->CallObjectMethod(env, self, map, record);
    CHECK();
    jmethodID insert = (*env)->GetMethodID(env, (*env)->GetObjectClass(env, db), "insert",
        "(Ljava/lang/String;Ljava/lang/String;Landroid/content/ContentValues;)J");
    jlong id = (*env)->CallLongMethod(env, db, insert, tableName(env, self), NULL, values);
    CHECK();
    (*env)->SetLongField(env, record, field(env, record, "id", "J"), id);
}

static jstring number(JNIEnv *env, jlong value) {
    char text[24];
    snprintf(text, sizeof text, "%lld", (long long) value);
    return (*env)->NewStringUTF(env, text);
}

/* Records from startTime to endTime, oldest first, at most maxSize of them. */
JNIEXPORT jobject JNICALL Java_com_mobile_auth_storage_BaseDatabase_a__JJI(JNIEnv *env, jobject self, jlong startTime, jlong endTime, jint maxSize) {
    jobject db = database(env, self, "getReadableDatabase");
    CHECK(NULL);
    jstring name = tableName(env, self);
    const char *table = (*env)->GetStringUTFChars(env, name, NULL);
    char sql[256];
    snprintf(sql, sizeof sql, "SELECT * FROM %s WHERE timestamp >= ? AND timestamp <= ? ORDER BY timestamp, _id LIMIT ?", table);
    (*env)->ReleaseStringUTFChars(env, name, table);
    jobjectArray args = (*env)->NewObjectArray(env, 3, (*env)->FindClass(env, "java/lang/String"), NULL);
    (*env)->SetObjectArrayElement(env, args, 0, number(env, startTime));
    (*env)->SetObjectArrayElement(env, args, 1, number(env, endTime));
    (*env)->SetObjectArrayElement(env, args, 2, number(env, maxSize));
    jmethodID rawQuery = (*env)->GetMethodID(env, (*env)->GetObjectClass(env, db), "rawQuery",
        "(Ljava/lang/String;[Ljava/lang/String;)Landroid/database/Cursor;");
    jobject cursor = (*env)->CallObjectMethod(env, db, rawQuery, (*env)->NewStringUTF(env, sql), args);
    CHECK(NULL);
    jclass rows = (*env)->FindClass(env, "android/database/Cursor");
    jclass listType = (*env)->FindClass(env, "java/util/ArrayList");
    jobject list = (*env)->NewObject(env, listType, (*env)->GetMethodID(env, listType, "<init>", "()V"));
    jmethodID add = (*env)->GetMethodID(env, listType, "add", "(Ljava/lang/Object;)Z");
    jmethodID map = (*env)->GetMethodID(env, (*env)->FindClass(env, BASE_DATABASE), "fromCursor",
        "(Landroid/database/Cursor;)Lcom/mobile/auth/model/BaseRecord;");
    jmethodID moveToNext = (*env)->GetMethodID(env, rows, "moveToNext", "()Z");
    while ((*env)->CallBooleanMethod(env, cursor, moveToNext) && !(*env)->ExceptionCheck(env)) {
        jobject record = (*env)->CallObjectMethod(env, self, map, cursor);
        if ((*env)->ExceptionCheck(env)) {
            break;
        }
        (*env)->CallBooleanMethod(env, list, add, record);
        (*env)->DeleteLocalRef(env, record);
    }
    jthrowable failure = (*env)->ExceptionOccurred(env);
    (*env)->ExceptionClear(env);
    (*env)->CallVoidMethod(env, cursor, (*env)->GetMethodID(env, rows, "close", "()V"));
    if (failure != NULL) {
        (*env)->Throw(env, failure);
        return NULL;
    }
    return list;
}

/* The shared session: made once, from the first context it is asked with. */
JNIEXPORT jobject JNICALL Java_com_mobile_auth_config_AuthSession_a__Landroid_content_Context_2(JNIEnv *env, jclass cls, jobject context) {
    jfieldID instance = (*env)->GetStaticFieldID(env, cls, "instance", "Lcom/mobile/auth/config/AuthSession;");
    jobject session = (*env)->GetStaticObjectField(env, cls, instance);
    if (session == NULL) {
        session = (*env)->NewObject(env, cls, (*env)->GetMethodID(env, cls, "<init>", "(Landroid/content/Context;)V"), context);
        CHECK(NULL);
        (*env)->SetStaticObjectField(env, cls, instance, session);
    }
    return session;
}

/* No configuration is stored on this machine. */
JNIEXPORT jobject JNICALL Java_com_mobile_auth_util_NativeStore_a__Landroid_content_Context_2(JNIEnv *env, jclass cls, jobject context) {
    return NULL;
}

/* The Android 10 probe needs no set-up here. */
JNIEXPORT void JNICALL Java_com_mobile_auth_gatewayauth_env_Android10Probe_setUp(JNIEnv *env, jobject self) {
}

/* The telecom helper: made once, from the first arguments it is asked with; it starts nothing. */
JNIEXPORT jobject JNICALL Java_com_mobile_auth_gatewayauth_ctcc_CtccAuthHelper_a__Landroid_content_Context_2Lcom_mobile_auth_gatewayauth_TokenResultListener_2Ljava_lang_String_2Ljava_lang_String_2I(
        JNIEnv *env, jclass cls, jobject context, jobject listener, jstring appId, jstring appSecret, jint timeout) {
    jfieldID instance = (*env)->GetStaticFieldID(env, cls, "instance", "Lcom/mobile/auth/gatewayauth/ctcc/CtccAuthHelper;");
    jobject helper = (*env)->GetStaticObjectField(env, cls, instance);
    if (helper == NULL) {
        jmethodID init = (*env)->GetMethodID(env, cls, "<init>",
            "(Landroid/content/Context;Lcom/mobile/auth/gatewayauth/TokenResultListener;Ljava/lang/String;Ljava/lang/String;I)V");
        helper = (*env)->NewObject(env, cls, init, context, listener, appId, appSecret, timeout);
        CHECK(NULL);
        (*env)->SetStaticObjectField(env, cls, instance, helper);
    }
    return helper;
}

JNIEXPORT void JNICALL Java_com_mobile_auth_gatewayauth_ctcc_CtccAuthHelper_a__(JNIEnv *env, jobject self) {
}
