/*
 * Immutable value holding a path to an APK ready to install; that path alone decides equality,
 * hashing and text form.
 */
package com.zenrevan.lenscast.update.model;

import com.squareup.moshi.JsonClass;
import unnamed.StringJoiner;

@JsonClass(generateAdapter = true)
public final class UpdateState$ReadyToInstall {
    public final String apkFilePath;

    public UpdateState$ReadyToInstall(String apkFilePath) {
        this.apkFilePath = apkFilePath;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            // Dereferences apkFilePath, as hashCode does, so a null path passed to the constructor
            // makes both throw NullPointerException.
            return (obj instanceof UpdateState$ReadyToInstall) && this.apkFilePath.equals(((UpdateState$ReadyToInstall) obj).apkFilePath);
        }
        return true;
    }

    public int hashCode() {
        return this.apkFilePath.hashCode();
    }

    public String toString() {
        return StringJoiner.concatThree("ReadyToInstall(apkFilePath=", this.apkFilePath, ")");
    }
}
