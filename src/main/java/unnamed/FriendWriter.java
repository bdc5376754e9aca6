/*
 * Reads a widget setting from an incoming buffer and applies it, and also holds static helpers for
 * the client's social and reflection requests. The constructor reads an unsigned short index and a
 * byte flag. applyDefault and apply both write that flag into the widget at the index and mark the
 * matching entry changed. readReflectionData turns a list of class, field and method lookups into
 * a ReflectionCache and stores it in ReflectionHooks.dataStore. addFriend checks a name against
 * the list limit, both social lists and the local player before it queues an add-friend packet.
 */
package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class FriendWriter implements FrameHandler {

   static String lastName;

   final boolean enabled;

   final int index;

   final EventHelper owner;

   public static ModelCache sharedTable;

   static int counter;

   @Override
   public void applyDefault(Widget widget) {
      // Sets the flag first, then marks the entry at the same index changed, so the widget records
      // the new value.
      widget.setBoolean(this.index * 442522145, this.enabled, -2004706400);
      widget.getEntry(this.index * 442522145, (byte)-94).markChanged((byte)-51);
   }

   @Override
   public void apply(Widget widget, byte dummy) {
      try {
         widget.setBoolean(this.index * 442522145, this.enabled, -786972751);
         widget.getEntry(this.index * 442522145, (byte)-7).markChanged((byte)-81);
      } catch (RuntimeException ex) {
         // apply does the same work as applyDefault; any runtime failure is rethrown through
         // ExceptionWrapper with this method's tag.
         throw ExceptionWrapper.wrapException(ex, "fx.y(" + ')');
      }
   }

   FriendWriter(EventHelper owner, Buffer buffer) {
      try {
         this.owner = owner;
         // Reads in a fixed order: two bytes of index, then one byte where only the value 1 counts
         // as enabled, and any other byte gives false.
         this.index = buffer.readUnsignedShort(-162746824) * 1169271265;
         this.enabled = buffer.readUnsignedByte(275397242) == 1;
      } catch (RuntimeException ex) {
         throw ExceptionWrapper.wrapException(ex, "fx.<init>(" + ')');
      }
   }

   public static void readReflectionData(Buffer buffer, int dummy, byte dummy2) {
      try {
         ReflectionCache cache = new ReflectionCache();
         // Header: a one-byte entry count and a four-byte request id. Every per-entry array below
         // is sized from that count.
         cache.count = buffer.readUnsignedByte(275397242) * -1426446189;
         cache.requestId = buffer.readInt((short)255) * -199955933;
         cache.operations = new int[cache.count * -466537061];
         cache.errorCodes = new int[cache.count * -466537061];
         cache.fields = new Field[cache.count * -466537061];
         cache.intValues = new int[cache.count * -466537061];
         cache.methods = new Method[cache.count * -466537061];
         cache.arguments = new byte[cache.count * -466537061][][];

         // Each entry is resolved on its own: an exception while reading or resolving it is caught
         // and recorded in errorCodes for that slot, and the loop carries on. A type byte other
         // than 0 to 4 reads nothing more and leaves the slot at its defaults.
         for(int entry = 0; entry < cache.count * -466537061; ++entry) {
            try {
               int type = buffer.readUnsignedByte(275397242);
               // Types 0-2 resolve a field, types 3 and 4 resolve a method
               if(type == 0 || type == 1 || type == 2) {
                  String className = buffer.readString(-1377205580);
                  String fieldName = buffer.readString(-1377205580);
                  // Only type 1 carries an extra int; types 0 and 2 store 0.
                  int intValue = 0;
                  if(1 == type) {
                     intValue = buffer.readInt((short)255);
                  }

                  // The type and int are stored before the class is loaded, so a slot that fails
                  // to resolve still records what was asked for.
                  cache.operations[entry] = type;
                  cache.intValues[entry] = intValue;
                  // A class whose getClassLoader() returns null, such as a bootstrap class, is
                  // refused with SecurityException, which records error code -2 for this slot.
                  if(ClassLoaderUtil.loadClass(className, (short)16207).getClassLoader() == null) {
                     throw new SecurityException();
                  }

                  // getDeclaredField throws NoSuchFieldException for an unknown name, which the
                  // generic Exception handler records as -4.
                  cache.fields[entry] = ClassLoaderUtil.loadClass(className, (short)2172).getDeclaredField(fieldName);
               } else if(type == 3 || 4 == type) {
                  String className = buffer.readString(-1377205580);
                  String methodName = buffer.readString(-1377205580);
                  int argCount = buffer.readUnsignedByte(275397242);
                  String[] argTypeNames = new String[argCount];

                  for(int arg = 0; arg < argCount; ++arg) {
                     argTypeNames[arg] = buffer.readString(-1377205580);
                  }

                  // All names and, for type 3, all argument blobs are read before any class is
                  // loaded, so the buffer has been read up to the end of this entry even when
                  // loading fails later.
                  String returnTypeName = buffer.readString(-1377205580);
                  byte[][] argumentData = new byte[argCount][];
                  // Only type 3 carries argument data; for type 4 the argumentData array keeps its
                  // argCount slots as null.
                  if(type == 3) {
                     for(int arg = 0; arg < argCount; ++arg) {
                        int dataLength = buffer.readInt((short)255);
                        argumentData[arg] = new byte[dataLength];
                        buffer.readBytes(argumentData[arg], 0, dataLength, (byte)53);
                     }
                  }

                  cache.operations[entry] = type;
                  Class[] argTypes = new Class[argCount];

                  for(int arg = 0; arg < argCount; ++arg) {
                     argTypes[arg] = ClassLoaderUtil.loadClass(argTypeNames[arg], (short)-11607);
                  }

                  Class returnType = ClassLoaderUtil.loadClass(returnTypeName, (short)11169);
                  if(ClassLoaderUtil.loadClass(className, (short)1293).getClassLoader() == null) {
                     throw new SecurityException();
                  }

                  Method[] declaredMethods = ClassLoaderUtil.loadClass(className, (short)-24582).getDeclaredMethods();

                  // Picks a method by exact name, parameter types compared by identity, and return
                  // type. If none match, the slot stays null; if several match, the last one in
                  // getDeclaredMethods order is kept.
                  for(int m = 0; m < declaredMethods.length; ++m) {
                     Method method = declaredMethods[m];
                     if(method.getName().equals(methodName)) {
                        Class[] parameterTypes = method.getParameterTypes();
                        if(argTypes.length == parameterTypes.length) {
                           boolean matches = true;

                           for(int p = 0; p < argTypes.length; ++p) {
                              if(argTypes[p] != parameterTypes[p]) {
                                 matches = false;
                                 break;
                              }
                           }

                           if(matches && returnType == method.getReturnType()) {
                              cache.methods[entry] = method;
                           }
                        }
                     }
                  }

                  cache.arguments[entry] = argumentData;
               }
            } catch (ClassNotFoundException ex) {
               cache.errorCodes[entry] = -1;
            } catch (SecurityException ex) {
               cache.errorCodes[entry] = -2;
            } catch (NullPointerException ex) {
               cache.errorCodes[entry] = -3;
            } catch (Exception ex) {
               cache.errorCodes[entry] = -4;
            } catch (Throwable ex) {
               // Error codes by cause: -1 class not found, -2 refused class, -3 null pointer, -4
               // any other Exception, -5 any other Throwable.
               cache.errorCodes[entry] = -5;
            }
         }

         ReflectionHooks.dataStore.add(cache, (byte)74);
      } catch (RuntimeException ex) {
         throw ExceptionWrapper.wrapException(ex, "fx.k(" + ')');
      }
   }

   public static final void addFriend(String name, int dummy) {
      try {
         // The cap depends on client.largeFriendLimit: 400 when it is set, 200 otherwise. The
         // count compared against it is client.clanCount.
         int limit = client.largeFriendLimit?400:200;
         // A null name returns quietly, with no message.
         if(null == name) {
            return;
         }

         if(client.clanCount * -1023281093 >= limit) {
            ValueKind.showMessage(4, client.largeFriendLimit?FontType.friendListFullMembers.get(Constants2.collator, -25515507):FontType.friendListFull.get(Constants2.collator, -25515507), (byte)1);
            return;
         }

         // Every comparison below uses sanitized forms, so names that differ only in what
         // sanitizeName normalizes count as equal. A name that sanitizes to null is dropped
         // without a message.
         String sanitized = SequenceDefinition.sanitizeName(name, Charsets.defaultFormat, -1777445363);
         if(sanitized == null) {
            return;
         }

         int i;
         Friend friend;
         String candidate;
         for(i = 0; i < -1023281093 * client.clanCount; ++i) {
            friend = client.clanEntries[i];
            candidate = SequenceDefinition.sanitizeName(friend.name, Charsets.defaultFormat, -558850175);
            if(null != candidate && candidate.equals(sanitized)) {
               ValueKind.showMessage(4, name + FontType.alreadyOnFriendList.get(Constants2.collator, -25515507), (byte)1);
               return;
            }

            // A friend's previous name also blocks the add, so the same account cannot be added
            // under its new name.
            if(friend.previousName != null) {
               candidate = SequenceDefinition.sanitizeName(friend.previousName, Charsets.defaultFormat, -1334145582);
               if(candidate != null && candidate.equals(sanitized)) {
                  ValueKind.showMessage(4, name + FontType.alreadyOnFriendList.get(Constants2.collator, -25515507), (byte)1);
                  return;
               }
            }
         }

         // The ignore list is scanned for the count in client.friendCount. A match asks the user
         // to remove the name from that list first.
         for(i = 0; i < client.friendCount * -192046327; ++i) {
            Friend ignored = client.ignoreList[i];
            candidate = SequenceDefinition.sanitizeName(ignored.name, Charsets.defaultFormat, 274402435);
            if(candidate != null && candidate.equals(sanitized)) {
               ValueKind.showMessage(4, FontType.removeFromIgnorePrefix.get(Constants2.collator, -25515507) + name + FontType.removeFromIgnoreSuffix.get(Constants2.collator, -25515507), (byte)1);
               return;
            }

            if(ignored.previousName != null) {
               candidate = SequenceDefinition.sanitizeName(ignored.previousName, Charsets.defaultFormat, 152183822);
               if(candidate != null && candidate.equals(sanitized)) {
                  ValueKind.showMessage(4, FontType.removeFromIgnorePrefix.get(Constants2.collator, -25515507) + name + FontType.removeFromIgnoreSuffix.get(Constants2.collator, -25515507), (byte)1);
                  return;
               }
            }
         }

         if(SequenceDefinition.sanitizeName(Globals.localPlayer.name, Charsets.defaultFormat, -1969681169).equals(sanitized)) {
            ValueKind.showMessage(4, FontType.cannotAddSelf.get(Constants2.collator, -25515507), (byte)1);
         } else {
            // The packet carries a length byte from textLength, followed by the original name, not
            // the sanitized one.
            Connection2 writer = GameStateHandler.getActiveTarget(370255165);
            OutgoingPacket packet = PacketBuilder.create(ActionType.addFriend, writer.cipher, (byte)66);
            packet.buffer.writeByte(ResourceCache2.textLength(name, (short)128), -448246651);
            packet.buffer.writeString(name, (byte)54);
            writer.queueChecked(packet, -1903733573);
         }
      } catch (RuntimeException ex) {
         throw ExceptionWrapper.wrapException(ex, "fx.my(" + ')');
      }
   }
}
