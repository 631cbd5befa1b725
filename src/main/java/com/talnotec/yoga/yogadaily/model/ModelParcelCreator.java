/*
 * A single Parcelable.Creator serves many types, and the kind given to the constructor picks both
 * the object createFromParcel builds and the array newArray allocates. Kinds 0 to 28 each have
 * their own branch, and any other kind falls through to s5.a_2 in both methods, so the two
 * switches must stay paired kind for kind. Some branches pass the parcel to a constructor, and
 * some read plain values in a fixed order. Others walk tagged headers up to an end position and
 * send unknown ids to a default handler.
 */
package com.talnotec.yoga.yogadaily.model;

import android.app.PendingIntent;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import c2.H_2;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;
import com.google.firebase.perf.metrics.Trace;

import java.util.ArrayList;

import l2.t_2;
import l2.w_2;

import app.history.M;

public final class ModelParcelCreator implements android.os.Parcelable.Creator {
   /**
    * Chooses the branch in both createFromParcel and newArray, and as a final field it cannot
    * change after construction.
    */
   public final int kind;
   public ModelParcelCreator(final int id) {
      kind = id;
   }
   @Override
   public Object createFromParcel(final Parcel parcel) {
      // Each branch must consume exactly what the matching writer produced and in the same order,
      // because untagged reads have nothing but position to go by.
      switch (kind) {
         case 0:
            return new ProgramObject(parcel);
         case 1: {
            // each header's low 16 bits hold the field id; fields are read up to the object's end position
            final int end = P1.p_2.z(parcel);
            int firstNumber = 0;
            int secondNumber = 0;
            boolean firstFlag = false;
            boolean secondFlag = false;
            String text = null;
            // Fields may come in any order or be missing, and a missing one keeps the default set
            // above. For example, a parcel holding only ids 2 and 5 yields 0 for both numbers and
            // false for secondFlag.
            while (parcel.dataPosition() < end) {
               final int header = parcel.readInt();
               // For example, a header whose value is 0x00080004 selects case 4 and fills
               // secondNumber.
               switch ((char) header) {
                  case 2:
                     text = P1.p_2.f(parcel, header);
                     continue;
                  case 3:
                     firstNumber = P1.p_2.u(parcel, header);
                     continue;
                  case 4:
                     secondNumber = P1.p_2.u(parcel, header);
                     continue;
                  case 5:
                     firstFlag = P1.p_2.s(parcel, header);
                     continue;
                  case 6:
                     secondFlag = P1.p_2.s(parcel, header);
                     continue;
                  // Ids outside 2 to 6, including 1, go to P1.p_2.y instead of being stored.
                  default:
                     P1.p_2.y(parcel, header);
                     continue;
               }
            }
            // Runs after the loop with the same end value that was taken before it.
            P1.p_2.k(parcel, end);
            // The constructor arguments follow field ids 2 to 6 in order.
            return new d3.a_2(text, firstNumber, secondNumber, firstFlag, secondFlag);
         }
         case 2: {
            // Reads an int and then a nested Parcelable, loading the nested one with h4.f_2's
            // class loader.
            final h4.f_2 state = new h4.f_2();
            state.u = parcel.readInt();
            state.v = (f4.s_2) parcel.readParcelable(h4.f_2.class.getClassLoader());
            return state;
         }
         case 3: {
            // The constructor consumes its share of the parcel first. Then z is set to an empty
            // string and y takes the next string, so this order must match the writer.
            final l2.a_2 request = new l2.a_2(parcel);
            request.z = "";
            request.y = parcel.readString();
            return request;
         }
         case 4: {
            // Reads three strings, then two longs, strictly in that order.
            final l2.e_2 entry = new l2.e_2();
            entry.u = parcel.readString();
            entry.v = parcel.readString();
            entry.w = parcel.readString();
            entry.x = parcel.readLong();
            entry.y = parcel.readLong();
            return entry;
         }
         case 5:
            return new l2.g_2(parcel);
         case 6:
            return new l2.h(parcel);
         case 7:
            return new l2.j_2(parcel);
         case 8:
            return new l2.k_2(parcel);
         case 9: {
            // v starts at -1 and E and F at 0 before any read; the int that follows the handler
            // array later replaces v.
            final l2.o_2 client = new l2.o_2();
            client.v = -1;
            client.E = 0;
            client.F = 0;
            final Parcelable[] handlers = parcel.readParcelableArray(t_2.class.getClassLoader());
            client.u = new t_2[handlers.length];
            for (int index = 0; index < handlers.length; index++) {
               // Each array element must be a t_2, otherwise this cast throws ClassCastException.
               final t_2 handler = (t_2) handlers[index];
               client.u[index] = handler;
               // If a handler's v is already non-null, this throws com.facebook.h with the message
               // shown, and that ends the whole read.
               if (handler.v != null) {
                  throw new com.facebook.h("Can't set LoginClient if it is already set.");
               }
               // Links each handler back to the object being built, so the object and its handlers
               // refer to each other.
               handler.v = client;
            }
            client.v = parcel.readInt();
            client.A = (l2.m_2) parcel.readParcelable(l2.m_2.class.getClassLoader());
            // B and C are both read through H_2.N, one after the other, after A.
            client.B = H_2.N(parcel);
            client.C = H_2.N(parcel);
            return client;
         }
         case 10:
            return new l2.m_2(parcel);
         case 11:
            return new l2.n_2(parcel);
         case 12: {
            // As in case 3, the constructor reads first and y comes from the string that follows
            // its part.
            final w_2 handler = new w_2(parcel);
            handler.y = parcel.readString();
            return handler;
         }
         case 13: {
            final n.j_2 state = new n.j_2();
            state.u = parcel.readInt();
            return state;
         }
         case 14: {
            final M state = new M(parcel);
            // One byte holds the flag, and any nonzero value reads as true.
            state.u = (parcel.readByte() != 0);
            return state;
         }
         case 15: {
            // Reads a string followed by a long.
            final o2.a_2 entry = new o2.a_2();
            entry.u = parcel.readString();
            entry.v = parcel.readLong();
            return entry;
         }
         case 16:
            return new p2.b_2(parcel);
         case 17:
            return new p2.c_2(parcel);
         case 18:
            return new p2.e_2(parcel);
         case 19:
            return new p2.f_2(parcel);
         case 20:
            return new p2.g_2(parcel);
         case 21:
            return new p2.i_2(parcel);
         case 22: {
            // Uses the same tagged layout as case 1, but with id 1 for text and id 2 for number; a
            // missing field leaves text null or number 0.
            final int end = P1.p_2.z(parcel);
            String text = null;
            int number = 0;
            while (parcel.dataPosition() < end) {
               final int header = parcel.readInt();
               switch ((char) header) {
                  case 1:
                     text = P1.p_2.f(parcel, header);
                     continue;
                  case 2:
                     number = P1.p_2.u(parcel, header);
                     continue;
                  default:
                     P1.p_2.y(parcel, header);
                     continue;
               }
            }
            P1.p_2.k(parcel, end);
            return new p3.c_2(text, number);
         }
         case 23:
            return new p5.c_2(parcel);
         case 24:
            return new Trace(parcel, false);
         case 25: {
            final int end = P1.p_2.z(parcel);
            String id = null;
            String idToken = null;
            String email = null;
            String displayName = null;
            Uri photoUri = null;
            String serverAuthCode = null;
            String obfuscatedId = null;
            ArrayList scopes = null;
            String givenName = null;
            String familyName = null;
            // Without id 8 the expiration stays 0, and without id 1 the version code stays 0.
            long expiration = 0L;
            int versionCode = 0;
            while (parcel.dataPosition() < end) {
               final int header = parcel.readInt();
               switch ((char) header) {
                  case 1:
                     versionCode = P1.p_2.u(parcel, header);
                     continue;
                  case 2:
                     id = P1.p_2.f(parcel, header);
                     continue;
                  case 3:
                     idToken = P1.p_2.f(parcel, header);
                     continue;
                  case 4:
                     email = P1.p_2.f(parcel, header);
                     continue;
                  case 5:
                     displayName = P1.p_2.f(parcel, header);
                     continue;
                  case 6:
                     photoUri = (Uri) P1.p_2.e(parcel, header, Uri.CREATOR);
                     continue;
                  case 7:
                     serverAuthCode = P1.p_2.f(parcel, header);
                     continue;
                  case 8:
                     expiration = P1.p_2.v(parcel, header);
                     continue;
                  case 9:
                     obfuscatedId = P1.p_2.f(parcel, header);
                     continue;
                  case 10:
                     scopes = P1.p_2.j(parcel, header, Scope.CREATOR);
                     continue;
                  case 11:
                     givenName = P1.p_2.f(parcel, header);
                     continue;
                  case 12:
                     familyName = P1.p_2.f(parcel, header);
                     continue;
                  default:
                     P1.p_2.y(parcel, header);
                     continue;
               }
            }
            P1.p_2.k(parcel, end);
            return new GoogleSignInAccount(versionCode, id, idToken, email, displayName, photoUri, serverAuthCode, expiration, obfuscatedId, scopes, givenName, familyName);
         }
         case 26: {
            // Ids 1 and 2 are ints, id 3 is a PendingIntent read through PendingIntent.CREATOR and
            // id 4 is a string; the constructor takes them in that same order.
            final int end = P1.p_2.z(parcel);
            PendingIntent pendingIntent = null;
            int firstNumber = 0;
            int secondNumber = 0;
            String text = null;
            while (parcel.dataPosition() < end) {
               final int header = parcel.readInt();
               switch ((char) header) {
                  case 1:
                     firstNumber = P1.p_2.u(parcel, header);
                     continue;
                  case 2:
                     secondNumber = P1.p_2.u(parcel, header);
                     continue;
                  case 3:
                     pendingIntent = (PendingIntent) P1.p_2.e(parcel, header, PendingIntent.CREATOR);
                     continue;
                  case 4:
                     text = P1.p_2.f(parcel, header);
                     continue;
                  default:
                     P1.p_2.y(parcel, header);
                     continue;
               }
            }
            P1.p_2.k(parcel, end);
            return new s3.b_2(firstNumber, secondNumber, pendingIntent, text);
         }
         case 27: {
            final int end = P1.p_2.z(parcel);
            // This defaults to -1 rather than 0, so a parcel without id 3 gives -1 for the long
            // argument.
            long longValue = -1L;
            int number = 0;
            String text = null;
            while (parcel.dataPosition() < end) {
               final int header = parcel.readInt();
               switch ((char) header) {
                  case 1:
                     text = P1.p_2.f(parcel, header);
                     continue;
                  case 2:
                     number = P1.p_2.u(parcel, header);
                     continue;
                  case 3:
                     longValue = P1.p_2.v(parcel, header);
                     continue;
                  default:
                     P1.p_2.y(parcel, header);
                     continue;
               }
            }
            P1.p_2.k(parcel, end);
            // The arguments come in id order 2, 3, 1, not in plain id order.
            return new s3.d_2(number, longValue, text);
         }
         case 28: {
            final int end = P1.p_2.z(parcel);
            boolean flag = false;
            int fourthField = 0;
            String text = null;
            int thirdField = 0;
            while (parcel.dataPosition() < end) {
               final int header = parcel.readInt();
               switch ((char) header) {
                  case 1:
                     flag = P1.p_2.s(parcel, header);
                     continue;
                  case 2:
                     text = P1.p_2.f(parcel, header);
                     continue;
                  case 3:
                     thirdField = P1.p_2.u(parcel, header);
                     continue;
                  case 4:
                     fourthField = P1.p_2.u(parcel, header);
                     continue;
                  default:
                     P1.p_2.y(parcel, header);
                     continue;
               }
            }
            P1.p_2.k(parcel, end);
            // The arguments come in id order 3, 4, 2, 1, so the flag from id 1 is passed last. For
            // example, a parcel with only ids 1 and 3 gives (thirdField, 0, null, true).
            return new s3.s_2(thirdField, fourthField, text, flag);
         }
         default:
            // Any kind outside 0 to 28, negatives included, builds s5.a_2 from the parcel.
            return new s5.a_2(parcel);
      }
   }
   
   @Override
   public Object[] newArray(final int n) {
      // The cases mirror createFromParcel kind for kind, listed in reverse order. The default
      // again covers every kind outside 0 to 28 with s5.a_2 arrays.
      switch (kind) {
         default: {
            return new s5.a_2[n];
         }
         case 28: {
            return new s3.s_2[n];
         }
         case 27: {
            return new s3.d_2[n];
         }
         case 26: {
            return new s3.b_2[n];
         }
         case 25: {
            return new GoogleSignInAccount[n];
         }
         case 24: {
            return new Trace[n];
         }
         case 23: {
            return new p5.c_2[n];
         }
         case 22: {
            return new p3.c_2[n];
         }
         case 21: {
            return new p2.i_2[n];
         }
         case 20: {
            return new p2.g_2[n];
         }
         case 19: {
            return new p2.f_2[n];
         }
         case 18: {
            return new p2.e_2[n];
         }
         case 17: {
            return new p2.c_2[n];
         }
         case 16: {
            return new p2.b_2[n];
         }
         case 15: {
            return new o2.a_2[n];
         }
         case 14: {
            return new M[n];
         }
         case 13: {
            return new n.j_2[n];
         }
         case 12: {
            return new w_2[n];
         }
         case 11: {
            return new l2.n_2[n];
         }
         case 10: {
            return new l2.m_2[n];
         }
         case 9: {
            return new l2.o_2[n];
         }
         case 8: {
            return new l2.k_2[n];
         }
         case 7: {
            return new l2.j_2[n];
         }
         case 6: {
            return new l2.h[n];
         }
         case 5: {
            return new l2.g_2[n];
         }
         case 4: {
            return new l2.e_2[n];
         }
         case 3: {
            return new l2.a_2[n];
         }
         case 2: {
            return new h4.f_2[n];
         }
         case 1: {
            return new d3.a_2[n];
         }
         case 0: {
            return new ProgramObject[n];
         }
      }
   }
}
