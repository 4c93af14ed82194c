/*
 * Carries one app's identity, version, consent and engagement settings as immutable public fields,
 * and writes them to an Android Parcel. The first constructor builds fresh values: it passes
 * packageName to Preconditions.checkNotEmpty, turns an empty gmpAppId into null, and fixes
 * durationMs at 0 and remoteConfigVersion at null. The second constructor takes every field and
 * stores each one unchanged. Consent and settings tasks read packageName, sdkVersion, sampleRate
 * and consentDataString from these objects.
 */
package app.measurement;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import common.Preconditions;
import creator.ParcelCreator;
import parcel.ParcelableBase;
import serialization.ParcelWriter;

import java.util.ArrayList;
import java.util.List;

public final class AppMetadata extends ParcelableBase {
    /**
     * Android uses this Parcelable.Creator to rebuild instances from a Parcel, so the field ids
     * and value widths written in writeToParcel must match what it reads.
     */
    public static final Parcelable.Creator<AppMetadata> CREATOR = new ParcelCreator(21);

    public final String packageName;

    public final String gmpAppId;

    public final String appInstanceId;

    public final long installTime;

    public final String firebaseInstanceId;

    public final long firstSeenTime;

    public final long lastSeenTime;

    public final String appVersion;

    public final boolean analyticsEnabled;

    public final boolean adsEnabled;

    public final String appStoreName;

    public final long durationMs;

    public final long sessionDuration;

    public final int daysActive;

    public final boolean dataCollectionEnabled;

    public final boolean consentRequired;

    public final String appName;

    /**
     * Nullable: when null, writeToParcel writes no field 21 at all, so the field is absent from
     * the parcel rather than written as false.
     */
    public final Boolean dmaConsent;

    public final long consentTime;

    /**
     * Raw List written with ParcelWriter.writeList under id 23; both constructors keep the
     * caller's list reference rather than a copy.
     */
    public final List dataList;

    public final String remoteConfigVersion;

    public final String sdkVersion;

    public final String userId;

    public final String deviceId;

    public final boolean adStorageGranted;

    public final long lastUpdatedTime;

    /**
     * ConsentTask combines this with sdkVersion to build the ConsentState it stores as storage
     * consent.
     */
    public final int sampleRate;

    /**
     * ConsentTask parses this with DmaConsent.parse, and a result equal to DmaConsent.DEFAULT is
     * not stored.
     */
    public final String consentDataString;

    public final int engagementLevel;

    public final long engagementTime;

    public final String referrer;

    public final String installReferrer;

    /**
     * Parameter order differs from the second constructor: installTime comes fourth here, and
     * durationMs and remoteConfigVersion are not parameters at all.
     */
    public AppMetadata(String packageName, String gmpAppId, String appInstanceId, long installTime, String firebaseInstanceId, long firstSeenTime, long lastSeenTime, String appVersion, boolean analyticsEnabled, boolean adsEnabled, String appStoreName, long sessionDuration, int daysActive, boolean dataCollectionEnabled, boolean consentRequired, String appName, Boolean dmaConsent, long consentTime, List dataList, String sdkVersion, String userId, String deviceId, boolean adStorageGranted, long lastUpdatedTime, int sampleRate, String consentDataString, int engagementLevel, long engagementTime, String referrer, String installReferrer) {
        Preconditions.checkNotEmpty(packageName);
        this.packageName = packageName;
        // TextUtils.isEmpty returns true for null as well as for zero length, so either input is
        // stored as null.
        this.gmpAppId = TextUtils.isEmpty(gmpAppId) ? null : gmpAppId;
        this.appInstanceId = appInstanceId;
        this.installTime = installTime;
        this.firebaseInstanceId = firebaseInstanceId;
        this.firstSeenTime = firstSeenTime;
        this.lastSeenTime = lastSeenTime;
        this.appVersion = appVersion;
        this.analyticsEnabled = analyticsEnabled;
        this.adsEnabled = adsEnabled;
        this.appStoreName = appStoreName;
        this.durationMs = 0L;
        this.sessionDuration = sessionDuration;
        this.daysActive = daysActive;
        this.dataCollectionEnabled = dataCollectionEnabled;
        this.consentRequired = consentRequired;
        this.appName = appName;
        this.dmaConsent = dmaConsent;
        this.consentTime = consentTime;
        this.dataList = dataList;
        this.remoteConfigVersion = null;
        this.sdkVersion = sdkVersion;
        this.userId = userId;
        this.deviceId = deviceId;
        this.adStorageGranted = adStorageGranted;
        this.lastUpdatedTime = lastUpdatedTime;
        this.sampleRate = sampleRate;
        this.consentDataString = consentDataString;
        this.engagementLevel = engagementLevel;
        this.engagementTime = engagementTime;
        this.referrer = referrer;
        this.installReferrer = installReferrer;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The position returned here is handed to finishObjectHeader at the end, and every field
        // write must happen between those two calls.
        int header = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeString(parcel, 2, this.packageName);
        ParcelWriter.writeString(parcel, 3, this.gmpAppId);
        ParcelWriter.writeString(parcel, 4, this.appInstanceId);
        ParcelWriter.writeString(parcel, 5, this.firebaseInstanceId);
        // Each fixed-width field is written as a header holding the field id and byte size, 8 for
        // a long and 4 for an int, followed by the raw value.
        ParcelWriter.writeHeader(parcel, 6, 8);
        parcel.writeLong(this.firstSeenTime);
        ParcelWriter.writeHeader(parcel, 7, 8);
        parcel.writeLong(this.lastSeenTime);
        ParcelWriter.writeString(parcel, 8, this.appVersion);
        ParcelWriter.writeHeader(parcel, 9, 4);
        // Booleans are written as an int: 1 for true, 0 for false.
        parcel.writeInt(this.analyticsEnabled ? 1 : 0);
        ParcelWriter.writeHeader(parcel, 10, 4);
        parcel.writeInt(this.adsEnabled ? 1 : 0);
        // installTime goes under id 11, after the two flags rather than in its declaration
        // position, because writes follow ascending field id.
        ParcelWriter.writeHeader(parcel, 11, 8);
        parcel.writeLong(this.installTime);
        ParcelWriter.writeString(parcel, 12, this.appStoreName);
        ParcelWriter.writeHeader(parcel, 13, 8);
        parcel.writeLong(this.durationMs);
        ParcelWriter.writeHeader(parcel, 14, 8);
        parcel.writeLong(this.sessionDuration);
        ParcelWriter.writeHeader(parcel, 15, 4);
        parcel.writeInt(this.daysActive);
        ParcelWriter.writeHeader(parcel, 16, 4);
        parcel.writeInt(this.dataCollectionEnabled ? 1 : 0);
        // No field is written under id 17, so consentRequired goes under 18; ids 20 and 33 are
        // skipped in the same way.
        ParcelWriter.writeHeader(parcel, 18, 4);
        parcel.writeInt(this.consentRequired ? 1 : 0);
        ParcelWriter.writeString(parcel, 19, this.appName);
        Boolean bool = this.dmaConsent;
        if (bool != null) {
            ParcelWriter.writeHeader(parcel, 21, 4);
            parcel.writeInt(bool.booleanValue() ? 1 : 0);
        }
        ParcelWriter.writeHeader(parcel, 22, 8);
        parcel.writeLong(this.consentTime);
        ParcelWriter.writeList(parcel, 23, this.dataList);
        ParcelWriter.writeString(parcel, 24, this.remoteConfigVersion);
        ParcelWriter.writeString(parcel, 25, this.sdkVersion);
        ParcelWriter.writeString(parcel, 26, this.userId);
        ParcelWriter.writeString(parcel, 27, this.deviceId);
        ParcelWriter.writeHeader(parcel, 28, 4);
        parcel.writeInt(this.adStorageGranted ? 1 : 0);
        ParcelWriter.writeHeader(parcel, 29, 8);
        parcel.writeLong(this.lastUpdatedTime);
        ParcelWriter.writeHeader(parcel, 30, 4);
        parcel.writeInt(this.sampleRate);
        ParcelWriter.writeString(parcel, 31, this.consentDataString);
        ParcelWriter.writeHeader(parcel, 32, 4);
        parcel.writeInt(this.engagementLevel);
        ParcelWriter.writeHeader(parcel, 34, 8);
        parcel.writeLong(this.engagementTime);
        ParcelWriter.writeString(parcel, 35, this.referrer);
        ParcelWriter.writeString(parcel, 36, this.installReferrer);
        ParcelWriter.finishObjectHeader(parcel, header);
    }

    /**
     * Stores every argument unchanged, with no emptiness check and no gmpAppId normalization; the
     * parameters follow the field-id order of writeToParcel, from packageName (2) to
     * installReferrer (36).
     */
    public AppMetadata(String packageName, String gmpAppId, String appInstanceId, String firebaseInstanceId, long firstSeenTime, long lastSeenTime, String appVersion, boolean analyticsEnabled, boolean adsEnabled, long installTime, String appStoreName, long durationMs, long sessionDuration, int daysActive, boolean dataCollectionEnabled, boolean consentRequired, String appName, Boolean dmaConsent, long consentTime, ArrayList dataList, String remoteConfigVersion, String sdkVersion, String userId, String deviceId, boolean adStorageGranted, long lastUpdatedTime, int sampleRate, String consentDataString, int engagementLevel, long engagementTime, String referrer, String installReferrer) {
        this.packageName = packageName;
        this.gmpAppId = gmpAppId;
        this.appInstanceId = appInstanceId;
        this.installTime = installTime;
        this.firebaseInstanceId = firebaseInstanceId;
        this.firstSeenTime = firstSeenTime;
        this.lastSeenTime = lastSeenTime;
        this.appVersion = appVersion;
        this.analyticsEnabled = analyticsEnabled;
        this.adsEnabled = adsEnabled;
        this.appStoreName = appStoreName;
        this.durationMs = durationMs;
        this.sessionDuration = sessionDuration;
        this.daysActive = daysActive;
        this.dataCollectionEnabled = dataCollectionEnabled;
        this.consentRequired = consentRequired;
        this.appName = appName;
        this.dmaConsent = dmaConsent;
        this.consentTime = consentTime;
        this.dataList = dataList;
        this.remoteConfigVersion = remoteConfigVersion;
        this.sdkVersion = sdkVersion;
        this.userId = userId;
        this.deviceId = deviceId;
        this.adStorageGranted = adStorageGranted;
        this.lastUpdatedTime = lastUpdatedTime;
        this.sampleRate = sampleRate;
        this.consentDataString = consentDataString;
        this.engagementLevel = engagementLevel;
        this.engagementTime = engagementTime;
        this.referrer = referrer;
        this.installReferrer = installReferrer;
    }
}
