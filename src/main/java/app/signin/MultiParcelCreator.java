package app.signin;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.SignInAccount;
import com.google.android.gms.common.internal.DowngradeableSafeParcel;
import com.google.android.gms.fido.fido2.api.common.AuthenticationExtensions;
import com.google.android.gms.fido.fido2.api.common.AuthenticatorSelectionCriteria;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialCreationOptions;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialDescriptor;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialParameters;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialRpEntity;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialUserEntity;
import com.google.android.gms.fido.fido2.api.common.TokenBinding;
import com.google.android.gms.games.GameEntity;
import com.google.android.gms.games.internal.GamesDowngradeableSafeParcel;
import com.google.android.gms.games.multiplayer.InvitationEntity;
import com.google.android.gms.games.multiplayer.ParticipantEntity;
import com.google.android.gms.fido.fido2.api.common.Fido2Factory;
import com.google.android.gms.auth.api.signin.SignInFactory;

import java.util.ArrayList;

import obdeno.ParcelReader;

public final class MultiParcelCreator implements Parcelable.Creator {

    public final int kind;

    public MultiParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel in) {
        GoogleSignInAccount account = null;
        switch (kind) {
            case 0: {
                int end = ParcelReader.readObjectHeader(in);
                char[] chars = charsFor(1618836004 - 859448767 + 108);
                String firstValue = new String(chars).intern();
                String secondValue = firstValue;
                while (in.dataPosition() < end) {
                    int header = in.readInt();
                    // the field id is the low 16 bits of the header
                    char fieldId = (char) header;
                    if (fieldId != '\u0004') {
                        if (fieldId != '\u0007') {
                            if (fieldId != '\b') {
                                ParcelReader.skipUnknownField(header, in);
                                continue;
                            }
                            secondValue = ParcelReader.createString(header, in);
                            continue;
                        }
                        account = ParcelReader.createParcelable(in, header, GoogleSignInAccount.CREATOR);
                        continue;
                    }
                    firstValue = ParcelReader.createString(header, in);
                }
                ParcelReader.ensureAtEnd(end, in);
                return SignInFactory.newSignInAccount(firstValue, account, secondValue);
            }
            case 1: {
                int end = ParcelReader.readObjectHeader(in);
                PublicKeyCredentialRpEntity rpEntity = null;
                PublicKeyCredentialUserEntity userEntity = null;
                byte[] bytes = null;
                ArrayList parameters = null;
                Double doubleValue = null;
                ArrayList descriptors = null;
                AuthenticatorSelectionCriteria criteria = null;
                Integer integerValue = null;
                TokenBinding binding = null;
                String stringValue = null;
                AuthenticationExtensions extensions = null;
                while (in.dataPosition() < end) {
                    int header = in.readInt();
                    switch ((char) header) {
                        case '\u0002':
                            rpEntity = ParcelReader.createParcelable(in, header, PublicKeyCredentialRpEntity.CREATOR);
                            continue;
                        case '\u0003':
                            userEntity = ParcelReader.createParcelable(in, header, PublicKeyCredentialUserEntity.CREATOR);
                            continue;
                        case '\u0004':
                            bytes = ParcelReader.createByteArray(header, in);
                            continue;
                        case '\u0005':
                            parameters = ParcelReader.createTypedList(in, header, PublicKeyCredentialParameters.CREATOR);
                            continue;
                        case '\u0006':
                            doubleValue = ParcelReader.readDoubleObject(header, in);
                            continue;
                        case '\u0007':
                            descriptors = ParcelReader.createTypedList(in, header, PublicKeyCredentialDescriptor.CREATOR);
                            continue;
                        case '\b':
                            criteria = ParcelReader.createParcelable(in, header, AuthenticatorSelectionCriteria.CREATOR);
                            continue;
                        case '\t':
                            integerValue = ParcelReader.readIntegerObject(header, in);
                            continue;
                        case '\n':
                            binding = ParcelReader.createParcelable(in, header, TokenBinding.CREATOR);
                            continue;
                        case '\u000b':
                            stringValue = ParcelReader.createString(header, in);
                            continue;
                        case '\f':
                            extensions = ParcelReader.createParcelable(in, header, AuthenticationExtensions.CREATOR);
                            continue;
                        default:
                            ParcelReader.skipUnknownField(header, in);
                            continue;
                    }
                }
                ParcelReader.ensureAtEnd(end, in);
                return Fido2Factory.newCreationOptions(rpEntity, userEntity, bytes, parameters, doubleValue,
                        descriptors, criteria, integerValue, binding, stringValue, extensions);
            }
            default: {
                Parcelable.Creator<InvitationEntity> creator = InvitationEntity.CREATOR;
                DowngradeableSafeParcel.o2();
                int downgradeValue = GamesDowngradeableSafeParcel.d;
                DowngradeableSafeParcel.n2();
                int end = ParcelReader.readObjectHeader(in);
                GameEntity game = null;
                String stringValue = null;
                ParticipantEntity participant = null;
                ArrayList participants = null;
                long longValue = 0L;
                int firstInt = 0;
                int secondInt = 0;
                int thirdInt = 0;
                while (in.dataPosition() < end) {
                    int header = in.readInt();
                    switch ((char) header) {
                        case '\u0001':
                            game = ParcelReader.createParcelable(in, header, GameEntity.CREATOR);
                            continue;
                        case '\u0002':
                            stringValue = ParcelReader.createString(header, in);
                            continue;
                        case '\u0003':
                            longValue = ParcelReader.readLong(header, in);
                            continue;
                        case '\u0004':
                            firstInt = ParcelReader.readInt(header, in);
                            continue;
                        case '\u0005':
                            participant = ParcelReader.createParcelable(in, header, ParticipantEntity.CREATOR);
                            continue;
                        case '\u0006':
                            participants = ParcelReader.createTypedList(in, header, ParticipantEntity.CREATOR);
                            continue;
                        case '\u0007':
                            secondInt = ParcelReader.readInt(header, in);
                            continue;
                        case '\b':
                            thirdInt = ParcelReader.readInt(header, in);
                            continue;
                        default:
                            ParcelReader.skipUnknownField(header, in);
                            continue;
                    }
                }
                ParcelReader.ensureAtEnd(end, in);
                return new InvitationEntity(game, stringValue, longValue, firstInt, participant, participants,
                        secondInt, thirdInt);
            }
        }
    }

    @Override
    public final Object[] newArray(int size) {
        switch (kind) {
            case 0:
                return new SignInAccount[size];
            case 1:
                return new PublicKeyCredentialCreationOptions[size];
            default:
                return new InvitationEntity[size];
        }
    }

    public MultiParcelCreator() {
        kind = 2;
    }

    private static char[] charsFor(int key) {
        return new char[0];
    }
}
