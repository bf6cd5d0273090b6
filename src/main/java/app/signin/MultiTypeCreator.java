/*
 * Rebuilds one of three parcelable types, chosen by the kind given at construction: 0 for sign-in
 * options, 1 for a scope, and any other value for a zzad holding one boolean. Each branch reads
 * the object header, loops over numbered fields until the header's end position, keeps the known
 * fields and skips the rest. It then checks the position and builds the object. newArray switches
 * on the same kind to pick the array type, so the two methods must stay in step.
 */
package app.signin;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.GoogleSignInOptionsExtensionParcelable;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.fido.fido2.api.common.zzad;
import com.google.android.gms.auth.api.signin.SignInFactory;
import com.google.android.gms.common.api.ScopeFactory;

import java.util.ArrayList;

import obdeno.ParcelReader;

public final class MultiTypeCreator implements Parcelable.Creator {
    /**
     * Fixed at construction, this selects both the parsed type and the array type; every value
     * other than 0 and 1 means the zzad type.
     */
    public final int kind;

    public MultiTypeCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel p) {
        switch (kind) {
            case 0: {
                // Marks the end of this options object; fields are read until the parcel position
                // reaches it.
                int headerPosition = ParcelReader.readObjectHeader(p);
                
                // A field missing from the parcel keeps its default here: false, null, or version
                // 0.
                boolean requestEmail = false;
                String hostedDomain = null;
                ArrayList scopes = null;
                String serverClientId = null;
                boolean requestIdToken = false;
                Account account = null;
                boolean forceCodeForRefreshToken = false;
                String logSessionId = null;
                ArrayList extensions = null;
                int versionCode = 0;
                while (p.dataPosition() < headerPosition) {
                    int field = p.readInt();
                    // The char cast keeps only the low 16 bits of the int as the field id, while
                    // each reader receives the whole int.
                    switch ((char) field) {
                        case 1: {
                            versionCode = ParcelReader.readInt(field, p);
                            continue;
                        }
                        case 2: {
                            // Scopes are read as a typed list and stay null when field 2 is
                            // absent.
                            scopes = ParcelReader.readTypedArrayList(p, field, Scope.CREATOR);
                            continue;
                        }
                        case 3: {
                            account = ParcelReader.readParcelable(p, field, Account.CREATOR);
                            continue;
                        }
                        case 4: {
                            requestIdToken = ParcelReader.readBoolean(field, p);
                            continue;
                        }
                        case 5: {
                            requestEmail = ParcelReader.readBoolean(field, p);
                            continue;
                        }
                        case 6: {
                            forceCodeForRefreshToken = ParcelReader.readBoolean(field, p);
                            continue;
                        }
                        case 7: {
                            serverClientId = ParcelReader.readString(field, p);
                            continue;
                        }
                        case 8: {
                            hostedDomain = ParcelReader.readString(field, p);
                            continue;
                        }
                        case 9: {
                            // Extensions arrive as a list and are turned into a map only when the
                            // options are built below.
                            extensions = ParcelReader.readTypedArrayList(p, field, GoogleSignInOptionsExtensionParcelable.CREATOR);
                            continue;
                        }
                        case 10: {
                            logSessionId = ParcelReader.readString(field, p);
                            continue;
                        }
                        default:
                            // An unrecognised id is skipped, so the loop resumes at the next field
                            // instead of failing.
                            ParcelReader.skipField(field, p);
                            continue;
                    }
                }
                ParcelReader.enforceDataPosition(headerPosition, p);
                // Runs only after the loop has consumed fields up to the header's end; every local
                // that was never read is passed with its default.
                return SignInFactory.newOptions(versionCode, scopes, account, requestIdToken, requestEmail, forceCodeForRefreshToken, serverClientId, hostedDomain, SignInFactory.extensionMap(extensions), logSessionId);
            }
            case 1: {
                // The scope layout holds just a version at field 1 and the scope text at field 2.
                int headerPosition = ParcelReader.readObjectHeader(p);
                
                String scopeId = null;
                int versionCode = 0;
                while (p.dataPosition() < headerPosition) {
                    int field = p.readInt();
                    switch ((char) field) {
                        case 1: {
                            versionCode = ParcelReader.readInt(field, p);
                            continue;
                        }
                        case 2: {
                            scopeId = ParcelReader.readString(field, p);
                            continue;
                        }
                        default:
                            ParcelReader.skipField(field, p);
                            continue;
                    }
                }
                ParcelReader.enforceDataPosition(headerPosition, p);
                // A missing field 2 leaves scopeId null, which is passed to the factory as it is.
                return ScopeFactory.newScope(versionCode, scopeId);
            }
            default: {
                // Any kind other than 0 and 1 reads a single boolean at field 1, which defaults to
                // false when absent.
                int headerPosition = ParcelReader.readObjectHeader(p);
                
                boolean isFido2Request = false;
                while (p.dataPosition() < headerPosition) {
                    int field = p.readInt();
                    switch ((char) field) {
                        case 1: {
                            isFido2Request = ParcelReader.readBoolean(field, p);
                            continue;
                        }
                        default:
                            ParcelReader.skipField(field, p);
                            continue;
                    }
                }
                ParcelReader.enforceDataPosition(headerPosition, p);
                // Built directly with its one boolean rather than through a factory.
                return new zzad(isFido2Request);
            }
        }
    }

    @Override
    public final Object[] newArray(int size) {
        // Must pick the same type that createFromParcel builds for the same kind.
        switch (kind) {
            case 0:
                return new GoogleSignInOptions[size];
            case 1:
                return new Scope[size];
            default:
                return new zzad[size];
        }
    }
}
