/*
 * Draws one line of loading-screen text built from the owning LoadingScreen's status and progress
 * strings, and also holds several static client routines: shared definition-table fields, a
 * per-tick entity reset, the login handshake, a cache-clearing pass and a script op. The three
 * draw methods share the font, metrics and colour set once in the constructor. The login routine
 * keeps all its state in ClientFlags and the connection, so each call resumes at the stored step,
 * reads only when enough bytes have arrived and otherwise returns to be called again. Many
 * counters are stored scaled and read back through a fixed multiplier, so a phrase such as "step
 * 10" means the product, not the raw field.
 */
package unnamed;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.io.IOException;
import java.net.URL;
import java.security.SecureRandom;

/**
 * Positioned text element: DrawableElement holds the position, and this class supplies the text,
 * font and colour, choosing the text at draw time.
 */
public class ProgressElement extends DrawableElement {

  /**
   * Built from the constructor's int colour; every draw method sets it on the Graphics before
   * drawing.
   */
  Color textColor;
  /**
   * Metrics of fileOnDisk taken from GameWindow.canvas at construction; only stringWidth is used,
   * to give alignX the width of the current text.
   */
  FontMetrics fontMetrics;
  /**
   * Font made from the constructor's name and size with style 0 (plain); it is reused for every
   * draw, not rebuilt.
   */
  Font fileOnDisk;
  /**
   * Source of both strings and of the alignX/alignY helpers; the same screen is also handed to the
   * superclass constructor.
   */
  final LoadingScreen loadingScreen;
  /**
   * When true only progressText is drawn; when false it is statusText, one space, then
   * progressText.
   */
  boolean hideStatus;
  /**
   * The login handler calls setEnabled on this with the members flag on the mode-284 path, so it
   * must be assigned before that login step runs.
   */
  public static FlagListener flagListener;
  /** The item types (DefinitionCache.itemDefinitions), as the detail settings reach them. */
  public static ModelDefinitions stateSink;
  /** The npc definitions, made by GameFlow once the game's archives are open. */
  public static TextDefinitions npcDefinitions;
  /** npcDefinitions under the name the component npc-head ops look types up by. */
  public static TextDefinitions table;
  /** npcDefinitions under the name the component npc-head slot op looks types up by. */
  public static TextDefinitions entries;
  /** npcDefinitions as the interface's model drawing finds npc types (Component.buildModel). */
  public static TextDefinitions animationStore;

  /**
   * Same drawing as draw and renderDirect, without the exception wrapping that draw adds.
   */
  @Override
  void render(Graphics graphics) {
    // The text is rebuilt on every call, so changes to the screen's strings show on the next frame
    // without notifying this element.
    String text;
    if (hideStatus) {
      text = loadingScreen.progressText;
    } else {
      text = loadingScreen.statusText + " " + loadingScreen.progressText;
    }
    graphics.setFont(this.fileOnDisk);
    graphics.setColor(this.textColor);
    // x is whatever alignX returns for the measured text width plus the element's xPos read
    // through its multiplier; y is alignY for a height of 0 plus yPos. Measuring with fontMetrics
    // only matches the drawn width because both come from fileOnDisk.
    graphics.drawString(text, loadingScreen.alignX(this.fontMetrics.stringWidth(text), (byte) 89) + xPos * -132416205, loadingScreen.alignY(0, (byte) -108) + -975566729 * yPos);
  }

  /**
   * Identical text choice and placement as render; any RuntimeException leaves wrapped by
   * ExceptionWrapper with a method label, as in the other wrapped methods here.
   */
  @Override
  void draw(Graphics graphics, int dummy) {
    try {
      String text;
      if (this.hideStatus) {
        text = this.loadingScreen.progressText;
      } else {
        text = this.loadingScreen.statusText + " " + this.loadingScreen.progressText;
      }

      graphics.setFont(this.fileOnDisk);
      graphics.setColor(this.textColor);
      // The byte passed to alignX/alignY differs between the three draw methods while the width
      // and height arguments are the same.
      graphics.drawString(text, this.loadingScreen.alignX(this.fontMetrics.stringWidth(text), (byte) 117) + xPos * -132416205, this.loadingScreen.alignY(0, (byte) -38) + -975566729 * yPos);
    } catch (RuntimeException e) {
      throw ExceptionWrapper.wrapException(e, "adq.y(" + ')');
    }
  }

  /**
   * Third copy of the drawing logic; callers may use any of the three and get the same text at the
   * same place.
   */
  @Override
  void renderDirect(Graphics graphics) {
    String text;
    if (hideStatus) {
      text = loadingScreen.progressText;
    } else {
      text = loadingScreen.statusText + " " + loadingScreen.progressText;
    }
    graphics.setFont(this.fileOnDisk);
    graphics.setColor(this.textColor);
    graphics.drawString(text, loadingScreen.alignX(this.fontMetrics.stringWidth(text), (byte) 106) + xPos * -132416205, loadingScreen.alignY(0, (byte) -4) + -975566729 * yPos);
  }

  /**
   * Takes position straight into the superclass; all other fields are filled inside the try so a
   * failure surfaces as a wrapped exception.
   */
  ProgressElement(LoadingScreen loadingScreen, boolean hideStatus, String fontName, int fontSize, int color, int posX, int posY) {
    super(loadingScreen, posX, posY);

    try {
      this.loadingScreen = loadingScreen;
      this.hideStatus = hideStatus;
      // Style 0 is Font.PLAIN; no bold or italic option is offered here.
      this.fileOnDisk = new Font(fontName, 0, fontSize);
      // Needs GameWindow.canvas to exist already; if it is null the NullPointerException is
      // wrapped and construction fails.
      this.fontMetrics = GameWindow.canvas.getFontMetrics(this.fileOnDisk);
      // Color(int) takes the low 24 bits as RGB with full opacity, so 0xFF0000 gives opaque red
      // and any bits above 24 are ignored.
      this.textColor = new Color(color);
    } catch (RuntimeException e) {
      throw ExceptionWrapper.wrapException(e, "adq.<init>(" + ')');
    }
  }

  /** resetEntities under the name the client loop calls it by each tick, after the cutscene entries. */
  static void update(int dummy) {
    resetEntities(dummy);
  }

  /**
   * Calls resetState with the same argument on three groups: the npcs listed by
   * EntitySyncManager.activeIndices, the actors found in client.entityTable through
   * client.entityKeys, and, when varSource reads 1, each visible NpcSpawn's actor.
   */
  static final void resetEntities(int dummy) {
    try {
      int[] indices = EntitySyncManager.activeIndices;

      int i;
      // Only the first activeCount entries of activeIndices are used; each must be a valid index
      // into client.npcs, and empty slots are skipped by the null test.
      for (i = 0; i < -2014134379 * EntitySyncManager.activeCount; ++i) {
        // The slot's type is PlayerEntity even though it is taken from client.npcs; resetState is
        // the only member used.
        PlayerEntity npc = client.npcs[indices[i]];
        if (null != npc) {
          npc.resetState((short) 256);
        }
      }

      // Walks the first npcCount keys; a key with no node in the table is skipped, so stale keys
      // are harmless here.
      for (i = 0; i < client.npcCount * 988537103; ++i) {
        long key = client.entityKeys[i];
        // The node's value is cast to Actor, so the table is expected to hold only Actor values;
        // anything else throws ClassCastException, which is wrapped below.
        CacheNode node = (CacheNode) client.entityTable.findNode(key);
        if (null != node) {
          ((Actor) node.value).resetState((short) 256);
        }
      }

      // The spawn pass runs only when varSource reads exactly 1; hidden spawns are left untouched.
      if (1 == 826262731 * client.varSource) {
        for (i = 0; i < RenderConstants.spawns.length; ++i) {
          NpcSpawn spawn = RenderConstants.spawns[i];
          if (spawn.visible) {
            spawn.getActor((byte) -39).resetState((short) 256);
          }
        }
      }

    } catch (RuntimeException e) {
      throw ExceptionWrapper.wrapException(e, "adq.ht(" + ')');
    }
  }

  /**
   * One step of the login handshake per call. The step is loginStep read through its multiplier;
   * each block handles one step, may fall through into the next block in the same call, and
   * returns whenever the stream lacks the bytes it needs. Every finishing path stores the same
   * step value, sets a config int for the dialog and, on failure, closes the connection.
   * IOExceptions retry up to three attempts against the next endpoint.
   */
  static final void processLoginState(byte dummy) {
    try {
      // Steps 4 and 100 skip the whole routine; every other step, including the finished one,
      // enters the state machine.
      if (ClientFlags.loginStep * 1634011697 != 4 && ClientFlags.loginStep * 1634011697 != 100) {
        try {
          // Timeout choice: 2000 by default, 500 when no retry has happened and the step is below
          // 92, 6000 when resuming from step 65 on. The resume rule is checked last and wins: a
          // first attempt resuming at step 65 first gets 500, then 6000.
          int timeout = 2000;
          if (ClientFlags.attemptCount * -583943405 == 0 && ClientFlags.loginStep * 1634011697 < 92) {
            timeout = 500;
          }

          if (ClientFlags.resuming && ClientFlags.loginStep * 1634011697 >= 65) {
            timeout = 6000;
          }

          // The && parts bind before ||, so the elapsed counter is stepped only in mode 284 when
          // neither the step is 213 nor lastStep is 42, or in mode 104 when lastResponse is
          // neither 49 nor 52; in every other case the timeout test below sees an unchanged count.
          if (1962276139 * ClientFlags.loginMode == 284 && 213 != 1634011697 * ClientFlags.loginStep && 42 != 1173988273 * ClientFlags.lastStep || 104 == 1962276139 * ClientFlags.loginMode && ClientFlags.lastResponse * 1119868069 != 49 && 1119868069 * ClientFlags.lastResponse != 52) {
            ClientFlags.elapsedTicks -= 601163347;
          }

          // On timeout the connection is always closed; with three or more attempts already made
          // the login fails with config -5, otherwise the next endpoint is tried.
          if (1411568165 * ClientFlags.elapsedTicks > timeout) {
            ClientFlags.connection.close((byte) -16);
            if (ClientFlags.attemptCount * -583943405 >= 3) {
              ClientFlags.loginStep = -1865401532;
              IntSettingNode.setConfigInt(-5, (byte) -3);
              AbstractRenderer.updateDialogState(175404609);
              return;
            }

            // Mode 284 draws endpoints from FileUtil.sceneCache and every other mode from
            // SceneOps.fontCache; the same split is used when connecting and in the IOException
            // handler.
            if (284 == 1962276139 * ClientFlags.loginMode) {
              FileUtil.sceneCache.nextEndpoint((byte) 34);
            } else {
              SceneOps.fontCache.nextEndpoint((byte) -59);
            }

            // Clearing the counter and bumping attemptCount before storing the retry step means
            // the next call starts a fresh connection with a fresh timeout.
            ClientFlags.elapsedTicks = 0;
            ClientFlags.attemptCount -= 1870313701;
            ClientFlags.loginStep = 1778947114;
          }

          OutgoingPacket packet;
          int value;
          LoginOpcode loginType;
          // Step 10 opens a socket to the current endpoint with a 15000 ms timeout and sends the
          // opening packet: a lone INIT opcode normally, or a RESUME_INIT block with a session
          // block when resuming.
          if (1634011697 * ClientFlags.loginStep == 10) {
            if (284 == ClientFlags.loginMode * 1962276139) {
              ClientFlags.connection.connect(SocketOpener.open(FileUtil.sceneCache.getEndpoint(-495818529), 15000, (byte) -64), FileUtil.sceneCache.text, -713705002);
            } else {
              ClientFlags.connection.connect(SocketOpener.open(SceneOps.fontCache.getEndpoint(2068685601), 15000, (byte) -32), SceneOps.fontCache.text, -713705002);
            }

            // Buffers are reset after connect so no bytes from a previous attempt are read or
            // resent.
            ClientFlags.connection.resetBuffers(-928640281);
            packet = ObjectDefinition2.createBuffer((byte) -81);
            if (ClientFlags.resuming) {
              loginType = LoginOpcode.RESUME_INIT;
              packet.buffer.writeByte(loginType.value * 1865184535, 1425056492);
              // A zero short is written as a length placeholder; value records the position just
              // after it, and writeLengthShort later receives the byte count written since then,
              // so 40 payload bytes give a length of 40.
              packet.buffer.writeShort(0, -1087048696);
              value = -633134039 * packet.buffer.position;
              packet.buffer.writeInt(811, -638876515);
              packet.buffer.writeInt(1, -432187153);
              if (284 == 1962276139 * ClientFlags.loginMode) {
                // Only mode 284 adds this byte: 1 when gameState reads 3, else 0.
                packet.buffer.writeByte(3 == 1539617199 * client.gameState ? 1 : 0, 1922097134);
              }

              // The session block holds the session ids, loginId, a settings value, sessionValue,
              // five random ints below 99999999, the client seed, the collator id and one more
              // random value, and is then RSA-encrypted with RsaKeys.exponent and RsaKeys.modulus.
              SecureRandom random = new SecureRandom();
              Buffer sessionBuffer = BufferFactory.allocate(1886454035);
              SessionIds.writeSession(sessionBuffer, ClientFlags.loginId * -2062760397);
              SessionCache.lastSessionId = 532328455177250851L * ClientFlags.sessionId;
              sessionBuffer.writeByte(-2062760397 * ClientFlags.loginId, 303505722);
              sessionBuffer.writeByte(Constants2.settings.getValue(-2142631864), 1326127889);
              sessionBuffer.writeInt(client.sessionValue * -1062639347, 593987336);

              for (int i = 0; i < 5; ++i) {
                sessionBuffer.writeInt(random.nextInt(99999999), -54771560);
              }

              sessionBuffer.writeLong(-6951924827777999541L * client.clientSeed);
              sessionBuffer.writeByte(-1071444153 * Constants2.collator.id, 1574693320);
              sessionBuffer.writeByte(random.nextInt(99999999), -81363270);
              sessionBuffer.encryptRsa(RsaKeys.exponent, RsaKeys.modulus, (byte) 8);
              // Only the first position bytes of the encrypted block are copied, so spare capacity
              // in its array is not sent.
              packet.buffer.writeBytes(sessionBuffer.data, 0, -633134039 * sessionBuffer.position, -791495501);
              packet.buffer.writeLengthShort(packet.buffer.position * -633134039 - value, -545542801);
            } else {
              packet.buffer.writeByte(1865184535 * LoginOpcode.INIT.value, 40972452);
            }

            // Queue and flush happen before the step changes, so the byte awaited in the next step
            // is the reply to this packet.
            ClientFlags.connection.queuePacket(packet, -1903733573);
            ClientFlags.connection.flush(-681644007);
            ClientFlags.loginStep = -1430918927;
          }

          // Step 33 waits for one status byte; any nonzero value fails the login with that value
          // as the config int, while zero picks the next step by whether a resume is in progress.
          if (1634011697 * ClientFlags.loginStep == 33) {
            if (!ClientFlags.connection.getStream(-1132778262).hasAvailable(1, (byte) 0)) {
              return;
            }

            ClientFlags.connection.getStream(663250224).read(ClientFlags.connection.inBuffer.data, 0, 1, 133907947);
            ClientFlags.connection.inBuffer.position = 0;
            value = ClientFlags.connection.inBuffer.readUnsignedByte(275397242);
            if (0 != value) {
              ClientFlags.loginStep = -1865401532;
              // The failure is logged before the config int is set and the connection closed,
              // matching the order of the other failure exits.
              CameraStateB.logFailure(value, -2062120539);
              IntSettingNode.setConfigInt(value, (byte) -37);
              ClientFlags.connection.close((byte) -35);
              AbstractRenderer.updateDialogState(175404609);
              return;
            }

            ClientFlags.connection.inBuffer.position = 0;
            if (ClientFlags.resuming) {
              ClientFlags.loginStep = -259363254;
            } else {
              ClientFlags.loginStep = 1910839256;
            }
          }

          // Step 42 reads a 2-byte length and stores it in inBuffer.position for a moment; step 55
          // reads that position back as the number of bytes to wait for.
          if (1634011697 * ClientFlags.loginStep == 42) {
            if (!ClientFlags.connection.getStream(648973169).hasAvailable(2, (byte) 0)) {
              return;
            }

            ClientFlags.connection.getStream(-1279777840).read(ClientFlags.connection.inBuffer.data, 0, 2, 133907947);
            ClientFlags.connection.inBuffer.position = 0;
            ClientFlags.connection.inBuffer.position = ClientFlags.connection.inBuffer.readUnsignedShort(1056364561) * 273987609;
            ClientFlags.loginStep = -953209113;
          }

          // Step 55 waits for the announced length, decrypts it with xteaKeys, reads a string and
          // passes it to Cache2.h with the launcher context and client.urlTarget; position is
          // cleared both before and after the read.
          if (55 == ClientFlags.loginStep * 1634011697) {
            if (!ClientFlags.connection.getStream(1365527306).hasAvailable(ClientFlags.connection.inBuffer.position * -633134039, (byte) 0)) {
              return;
            }

            ClientFlags.connection.getStream(463985784).read(ClientFlags.connection.inBuffer.data, 0, ClientFlags.connection.inBuffer.position * -633134039, 133907947);
            ClientFlags.connection.inBuffer.decryptXtea(ClientFlags.xteaKeys, -1922379080);
            ClientFlags.connection.inBuffer.position = 0;
            String message = ClientFlags.connection.inBuffer.readString((byte) 1);
            ClientFlags.connection.inBuffer.position = 0;
            Cache2.h(message, true, MusicPlayer.launcher.getContext(-122668920), client.urlTarget, 626229573);
            ClientFlags.loginStep = 825738001;
          }

          // Step 65 advances only when the byte read is exactly 1; any other byte leaves the step
          // unchanged, so the next call reads another byte.
          if (ClientFlags.loginStep * 1634011697 == 65) {
            if (!ClientFlags.connection.getStream(788560094).hasAvailable(1, (byte) 0)) {
              return;
            }

            ClientFlags.connection.getStream(-650347258).read(ClientFlags.connection.inBuffer.data, 0, 1, 133907947);
            if (1 == (ClientFlags.connection.inBuffer.data[0] & 255)) {
              ClientFlags.loginStep = -1082890740;
            }
          }

          // Step 76 reads 16 bytes, decrypts them with xteaKeys and takes two 8-byte longs from
          // them: authToken first, then serverSeed.
          if (ClientFlags.loginStep * 1634011697 == 76) {
            if (!ClientFlags.connection.getStream(1454223956).hasAvailable(16, (byte) 0)) {
              return;
            }

            ClientFlags.connection.getStream(-2131780914).read(ClientFlags.connection.inBuffer.data, 0, 16, 133907947);
            ClientFlags.connection.inBuffer.position = 88834448;
            ClientFlags.connection.inBuffer.decryptXtea(ClientFlags.xteaKeys, -2133905370);
            ClientFlags.connection.inBuffer.position = 0;
            ClientFlags.authToken = ClientFlags.connection.inBuffer.readLong((short) 29406) * 6841912736121339151L;
            ClientFlags.serverSeed = ClientFlags.connection.inBuffer.readLong((short) 16469) * 9040360539161516005L;
            ClientFlags.loginStep = 1910839256;
          }

          // Step 88 builds and sends the main login packet. Mode 284 uses LOGIN or RESUME, other
          // modes LOGIN_LEGACY or RESUME, and the two layouts differ in field order and extra
          // fields. The same placeholder length scheme as step 10 is used, and the bytes from
          // encryptStart to the end are XTEA-encrypted before the length is written.
          if (ClientFlags.loginStep * 1634011697 == 88) {
            ClientFlags.connection.inBuffer.position = 0;
            ClientFlags.connection.resetBuffers(-928640281);
            packet = ObjectDefinition2.createBuffer((byte) -4);
            BitBuffer out = packet.buffer;
            int lengthStart;
            int encryptStart;
            if (284 == 1962276139 * ClientFlags.loginMode) {
              if (ClientFlags.resuming) {
                loginType = LoginOpcode.RESUME;
              } else {
                loginType = LoginOpcode.LOGIN;
              }

              out.writeByte(1865184535 * loginType.value, -304143139);
              out.writeShort(0, -1087048696);
              lengthStart = out.position * -633134039;
              // encryptStart starts right after the placeholder; on a fresh login it moves past
              // the identity block, so that block is sent unencrypted and the credentials after it
              // are encrypted.
              encryptStart = out.position * -633134039;
              if (!ClientFlags.resuming) {
                out.writeInt(811, 330489450);
                out.writeInt(1, 983107575);
                out.writeByte(3 == client.gameState * 1539617199 ? 1 : 0, 410093164);
                value = -633134039 * out.position;
                Buffer identity = ClientIdentity.toBuffer(130351258);
                out.writeBytes(identity.data, 0, identity.position * -633134039, 398329738);
                encryptStart = -633134039 * out.position;
                // Flag byte 1 means no auth token (token reads -1) and is followed by the password
                // string; flag 0 is followed by the token as a long.
                out.writeByte(-1L == ClientFlags.authToken * -6027725599990378001L ? 1 : 0, 1243013962);
                if (-6027725599990378001L * ClientFlags.authToken == -1L) {
                  out.writeString(ClientFlags.password, (byte) -33);
                } else {
                  out.writeLong(ClientFlags.authToken * -6027725599990378001L);
                }
              }

              out.writeByte(DisplaySettings.getMode(-913667918), 1333101042);
              out.writeShort(-685449975 * Display.width, -1087048696);
              out.writeShort(ScreenMetrics.height * 626229573, -1087048696);
              out.writeByte(PlayerData.interfaceManager.bufferSetting.getAmount((short) -14837), -414049772);
              HardwareInfo.write(out, (byte) -83);
              out.writeString(client.token, (byte) 39);
              out.writeInt(-1062639347 * client.sessionValue, -736832834);
              Buffer preferences = PlayerData.interfaceManager.encodePreferences(2146938615);
              out.writeByte(preferences.position * -633134039, 443916311);
              out.writeBytes(preferences.data, 0, -633134039 * preferences.position, 579874434);
              client.loginSent = true;
              // The machine-info buffer is sized by the size call first, and then the whole array
              // is copied, not just up to its position.
              Buffer machineInfo = new Buffer(CacheEntry.machineInfo.size(2007420173));
              CacheEntry.machineInfo.write(machineInfo, (byte) 84);
              out.writeBytes(machineInfo.data, 0, machineInfo.data.length, -1555145999);
              out.writeInt(client.frameMode * -1527934163, 1583510358);
              out.writeInt(client.frameWidth * 1790308997, 453787907);
              out.writeInt(client.frameHeight * -749615863, 1723415253);
              out.writeString(CharMapper.settingsString, (byte) 31);
              out.writeByte(null == client.referrer ? 0 : 1, -347175640);
              if (null != client.referrer) {
                out.writeString(client.referrer, (byte) 87);
              }

              out.writeByte(client.sideLoaded ? 1 : 0, -404765216);
              out.writeByte(client.highDetail ? 1 : 0, 1436707646);
              out.writeByte(1 & NameMatcher.flags * 120275191, 952595954);
              out.writeInt(client.affiliateId * -82539019, 1445425566);
              out.writeString(client.launcherId, (byte) -17);
              // Writes 0 when a current server is known and its index equals the sceneCache index,
              // and 1 in every other case, including when currentServer is null.
              out.writeByte(ItemListManager.currentServer != null && FileUtil.sceneCache.index * -1511273299 == ItemListManager.currentServer.index * -1511273299 ? 0 : 1, 2080253692);
              out.writeShort(-1511273299 * SceneOps.fontCache.index, -1087048696);
              out.writeShort(-1511273299 * ItemListManager.fallbackServer.id, -1087048696);
              AnimationFrame.registerInterfaces(out, 514786935);
              // Encryption must come before writeLengthShort; both work on the packet's final
              // position, so nothing may be written after the length is set.
              out.encryptXtea(ClientFlags.xteaKeys, encryptStart, -633134039 * out.position, 2015349820);
              out.writeLengthShort(out.position * -633134039 - lengthStart, 1141645440);
            } else {
              if (ClientFlags.resuming) {
                loginType = LoginOpcode.RESUME;
              } else {
                loginType = LoginOpcode.LOGIN_LEGACY;
              }

              out.writeByte(1865184535 * loginType.value, -176496311);
              out.writeShort(0, -1087048696);
              lengthStart = out.position * -633134039;
              encryptStart = -633134039 * out.position;
              if (!ClientFlags.resuming) {
                out.writeInt(811, 1758158080);
                out.writeInt(1, -514944941);
                Buffer identity = ClientIdentity.toBuffer(431330063);
                out.writeBytes(identity.data, 0, -633134039 * identity.position, 14563925);
                encryptStart = out.position * -633134039;
                out.writeByte(-1L == ClientFlags.authToken * -6027725599990378001L ? 1 : 0, 731162024);
                if (-1L == ClientFlags.authToken * -6027725599990378001L) {
                  out.writeString(ClientFlags.password, (byte) -18);
                } else {
                  out.writeLong(ClientFlags.authToken * -6027725599990378001L);
                }
              }

              // The legacy layout puts collator id and the settings value first, and has no frame
              // size, referrer, side-load, detail or server fields.
              out.writeByte(Constants2.collator.id * -1071444153, 473594326);
              out.writeByte(Constants2.settings.getValue(-623742218), 186874728);
              out.writeByte(DisplaySettings.getMode(1765975035), 1932848268);
              out.writeShort(-685449975 * Display.width, -1087048696);
              out.writeShort(626229573 * ScreenMetrics.height, -1087048696);
              out.writeByte(PlayerData.interfaceManager.bufferSetting.getAmount((short) -18982), 1796347074);
              HardwareInfo.write(out, (byte) -11);
              out.writeString(client.token, (byte) -31);
              Buffer preferences = PlayerData.interfaceManager.encodePreferences(2146938615);
              out.writeByte(preferences.position * -633134039, 613289789);
              out.writeBytes(preferences.data, 0, preferences.position * -633134039, 632545269);
              Buffer machineInfo = new Buffer(CacheEntry.machineInfo.size(-32993237));
              CacheEntry.machineInfo.write(machineInfo, (byte) 35);
              out.writeBytes(machineInfo.data, 0, machineInfo.data.length, -1040301502);
              out.writeInt(client.frameMode * -1527934163, -660807938);
              out.writeString(CharMapper.settingsString, (byte) 13);
              out.writeInt(-1062639347 * client.sessionValue, 1711907703);
              out.writeInt(-82539019 * client.affiliateId, -1890778);
              out.writeString(client.launcherId, (byte) -22);
              out.writeByte(1 & NameMatcher.flags * 120275191, 1160417833);
              AnimationFrame.registerInterfaces(out, -413477099);
              out.encryptXtea(ClientFlags.xteaKeys, encryptStart, -633134039 * out.position, 1632550998);
              out.writeLengthShort(out.position * -633134039 - lengthStart, -1451629981);
            }

            ClientFlags.connection.queuePacket(packet, -1903733573);
            ClientFlags.connection.flush(-1611831800);
            // The outgoing cipher is seeded with the original keys, then each key word is raised
            // by 50 and the incoming cipher is seeded with the raised words, so a key word of 7
            // becomes 57 for reading. decryptCipher must be built after the loop.
            ClientFlags.connection.cipher = new StreamCipher(ClientFlags.xteaKeys);

            for (value = 0; value < 4; ++value) {
              ClientFlags.xteaKeys[value] += 50;
            }

            ClientFlags.connection.decryptCipher = new StreamCipher(ClientFlags.xteaKeys);
            new StreamCipher(ClientFlags.xteaKeys);
            ClientFlags.connection.inBuffer.initCipher(ClientFlags.connection.decryptCipher, 1942228983);
            // xteaKeys is cleared once both ciphers exist; steps 55 and 76 read it, so they rely
            // on running before this point in an attempt.
            ClientFlags.xteaKeys = null;
            ClientFlags.loginStep = 45437724;
          }

          // Step 92 reads the login response code and dispatches on it; codes not matched by an
          // earlier branch fail the login with that code, except 53, which moves on to read extra
          // data.
          if (ClientFlags.loginStep * 1634011697 == 92) {
            if (!ClientFlags.connection.getStream(38575272).hasAvailable(1, (byte) 0)) {
              return;
            }

            ClientFlags.connection.getStream(1001578990).read(ClientFlags.connection.inBuffer.data, 0, 1, 133907947);
            value = ClientFlags.connection.inBuffer.readUnsignedByte(275397242);
            ClientFlags.connection.inBuffer.position = 0;
            // Code 21 only advances the step; codes 1 and 42 store a step, set the config int to
            // the code and return at once.
            if (21 == value) {
              ClientFlags.loginStep = 479920329;
            } else if (value == 1) {
              ClientFlags.loginStep = 609601956;
              IntSettingNode.setConfigInt(value, (byte) -98);
              return;
            } else if (value == 52) {
              ClientFlags.responseCode = 360492787 * value;
              ClientFlags.loginStep = -1383270688;
            } else if (2 == value) {
              // For code 2, a pending restart is consumed once and sends the client back to the
              // retry step instead of completing.
              if (ClientFlags.restartPending) {
                ClientFlags.restartPending = false;
                ClientFlags.loginStep = 1778947114;
                return;
              }

              if (1962276139 * ClientFlags.loginMode == 284) {
                LoginSession.current.begin(1822934695);
                ClientFlags.loginStep = 1480777681;
              } else {
                ClientFlags.loginStep = -864544180;
              }
            } else if (15 == value) {
              ClientFlags.connection.discardCount = -2081239938;
              ClientFlags.loginStep = -38806179;
            } else if (23 == value && ClientFlags.attemptCount * -583943405 < 3) {
              ClientFlags.elapsedTicks = 0;
              ClientFlags.attemptCount -= 1870313701;
              ClientFlags.loginStep = 1778947114;
              ClientFlags.connection.close((byte) -19);
              return;
            } else if (value == 42) {
              ClientFlags.loginStep = 525358053;
              IntSettingNode.setConfigInt(value, (byte) -21);
              return;
            } else if (104 == 1962276139 * ClientFlags.loginMode && 49 == value && 1 != client.gameState * 1539617199) {
              if (52 != 1119868069 * ClientFlags.lastResponse) {
                IntSettingNode.setConfigInt(value, (byte) -42);
              }

              return;
            } else if (ClientFlags.resumeAllowed && !ClientFlags.resuming && ClientFlags.loginId * -2062760397 != -1 && 35 == value) {
              ClientFlags.resuming = true;
              ClientFlags.elapsedTicks = 0;
              ClientFlags.loginStep = 1778947114;
              ClientFlags.connection.close((byte) -12);
              return;
            } else if (53 != value) {
              ClientFlags.loginStep = -1865401532;
              IntSettingNode.setConfigInt(value, (byte) -10);
              ClientFlags.connection.close((byte) -75);
              AbstractRenderer.updateDialogState(175404609);
              return;
            } else {
              ClientFlags.loginStep = 309222008;
            }
          }

          // Step 121 reads one byte into delayValue and ends the login with config 21.
          if (121 == ClientFlags.loginStep * 1634011697) {
            if (!ClientFlags.connection.getStream(-767305730).hasAvailable(1, (byte) 0)) {
              return;
            }

            ClientFlags.connection.getStream(-126893977).read(ClientFlags.connection.inBuffer.data, 0, 1, 133907947);
            ClientFlags.delayValue = (ClientFlags.connection.inBuffer.data[0] & 255) * 1138126206;
            ClientFlags.loginStep = -1865401532;
            IntSettingNode.setConfigInt(21, (byte) -27);
            ClientFlags.connection.close((byte) -77);
            AbstractRenderer.updateDialogState(175404609);
            return;
          }

          // Step 213 reads a big-endian 16-bit value into transferValue: bytes 0x01 0x2C give 300.
          // It returns right after storing the step.
          if (213 == 1634011697 * ClientFlags.loginStep) {
            if (!ClientFlags.connection.getStream(-2047438555).hasAvailable(2, (byte) 0)) {
              return;
            }

            ClientFlags.connection.getStream(-1017841103).read(ClientFlags.connection.inBuffer.data, 0, 2, 133907947);
            ClientFlags.transferValue = 1575538061 * (((ClientFlags.connection.inBuffer.data[0] & 255) << 8) + (ClientFlags.connection.inBuffer.data[1] & 255));
            ClientFlags.loginStep = 45437724;
            return;
          }

          // Step 248 reads a 4-byte int into lockValue and ends the login with config 53.
          if (1634011697 * ClientFlags.loginStep == 248) {
            if (!ClientFlags.connection.getStream(-1859816510).hasAvailable(4, (byte) 0)) {
              return;
            }

            ClientFlags.connection.getStream(-76395510).read(ClientFlags.connection.inBuffer.data, 0, 4, 133907947);
            ClientFlags.lockValue = ClientFlags.connection.inBuffer.readInt((short) 255) * 10081477;
            ClientFlags.connection.inBuffer.position = 0;
            ClientFlags.loginStep = -1865401532;
            IntSettingNode.setConfigInt(53, (byte) -3);
            ClientFlags.connection.close((byte) -82);
            AbstractRenderer.updateDialogState(175404609);
            return;
          }

          // Step 196 reads detail bytes whose count depends on responseCode: 29 takes one byte as
          // detailCode, 45 takes three, with bytes 5, 0, 10 giving detailCode 5 and detailValue
          // 10. Any other code throws IllegalStateException, which the outer catch wraps.
          if (ClientFlags.loginStep * 1634011697 == 196) {
            if (-1723524549 * ClientFlags.responseCode == 29) {
              if (!ClientFlags.connection.getStream(-1557223210).hasAvailable(1, (byte) 0)) {
                return;
              }

              ClientFlags.connection.getStream(-1747685823).read(ClientFlags.connection.inBuffer.data, 0, 1, 133907947);
              ClientFlags.detailCode = -1638786801 * (ClientFlags.connection.inBuffer.data[0] & 255);
            } else {
              if (45 != -1723524549 * ClientFlags.responseCode) {
                throw new IllegalStateException();
              }

              if (!ClientFlags.connection.getStream(-287476118).hasAvailable(3, (byte) 0)) {
                return;
              }

              ClientFlags.connection.getStream(905761797).read(ClientFlags.connection.inBuffer.data, 0, 3, 133907947);
              ClientFlags.detailCode = (ClientFlags.connection.inBuffer.data[0] & 255) * -1638786801;
              ClientFlags.detailValue = 196467723 * ((ClientFlags.connection.inBuffer.data[2] & 255) + ((ClientFlags.connection.inBuffer.data[1] & 255) << 8));
            }

            ClientFlags.loginStep = -1865401532;
            IntSettingNode.setConfigInt(-1723524549 * ClientFlags.responseCode, (byte) -66);
            ClientFlags.connection.close((byte) -28);
            AbstractRenderer.updateDialogState(175404609);
            return;
          }

          // Step 224 reads a 2-byte length into PhysicsUtil.tickCounter; step 235 waits for that
          // many bytes.
          if (224 == 1634011697 * ClientFlags.loginStep) {
            if (!ClientFlags.connection.getStream(-149797559).hasAvailable(2, (byte) 0)) {
              return;
            }

            ClientFlags.connection.getStream(-1444734050).read(ClientFlags.connection.inBuffer.data, 0, 2, 133907947);
            ClientFlags.connection.inBuffer.position = 0;
            PhysicsUtil.tickCounter = ClientFlags.connection.inBuffer.readUnsignedShort(149309377) * 1906910473;
            ClientFlags.connection.inBuffer.position = 0;
            ClientFlags.loginStep = 1003067867;
            return;
          }

          if (235 == ClientFlags.loginStep * 1634011697) {
            if (!ClientFlags.connection.getStream(-1557107246).hasAvailable(PhysicsUtil.tickCounter * -1492518599, (byte) 0)) {
              return;
            }

            ClientFlags.connection.getStream(558156708).read(ClientFlags.connection.inBuffer.data, 0, -1492518599 * PhysicsUtil.tickCounter, 133907947);
            ClientFlags.connection.inBuffer.position = 0;
            // The array is one byte longer than the data, so a zero byte follows the copied bytes
            // when readVersionedString reads them.
            byte[] urlBytes = new byte[-1492518599 * PhysicsUtil.tickCounter + 1];
            ClientFlags.connection.inBuffer.readBytes(urlBytes, 0, PhysicsUtil.tickCounter * -1492518599, -529272318);
            ClientFlags.connection.inBuffer.position = 0;
            Constants.openBrowserUrl(new Buffer(urlBytes).readVersionedString(-1377205580), true, client.urlTarget, (byte) 16);
            IntSettingNode.setConfigInt(ClientFlags.responseCode * -1723524549, (byte) -12);
            // In mode 104 with gameState not 1 the connection is kept and the step changes;
            // otherwise the login ends and the connection closes. The config int is set to
            // responseCode in both cases.
            if (104 == ClientFlags.loginMode * 1962276139 && 1 != 1539617199 * client.gameState) {
              ClientFlags.loginStep = 45437724;
              return;
            }

            ClientFlags.loginStep = -1865401532;
            ClientFlags.connection.close((byte) -80);
            AbstractRenderer.updateDialogState(175404609);
            return;
          }

          // Step 257 reads the 2-byte length of a block of decoded entries into discardCount.
          if (257 == 1634011697 * ClientFlags.loginStep) {
            if (!ClientFlags.connection.getStream(946400110).hasAvailable(2, (byte) 0)) {
              return;
            }

            ClientFlags.connection.getStream(450782535).read(ClientFlags.connection.inBuffer.data, 0, 2, 133907947);
            ClientFlags.connection.inBuffer.position = 0;
            ClientFlags.connection.discardCount = ClientFlags.connection.inBuffer.readUnsignedShort(1818003299) * 1040619969;
            ClientFlags.loginStep = 222767590;
          }

          if (262 == ClientFlags.loginStep * 1634011697) {
            if (!ClientFlags.connection.getStream(-50130690).hasAvailable(175404609 * ClientFlags.connection.discardCount, (byte) 0)) {
              return;
            }

            ClientFlags.connection.getStream(-256932093).read(ClientFlags.connection.inBuffer.data, 0, 175404609 * ClientFlags.connection.discardCount, 133907947);
            ClientFlags.connection.inBuffer.position = 0;
            // The first byte of the block is a flag: 1 means a CONFIRM opcode is sent back after
            // the entries are stored.
            value = ClientFlags.connection.inBuffer.readUnsignedByte(275397242) == 1 ? 1 : 0;

            // Entries are decoded until the position reaches the announced length; each decode
            // must advance the position, and if an entry runs past the end the loop stops without
            // an error here.
            while (ClientFlags.connection.inBuffer.position * -633134039 < 175404609 * ClientFlags.connection.discardCount) {
              DecodedEntry entry = EntryDecoders.decoder.decode(ClientFlags.connection.inBuffer, 1858191833);
              LoginSession.current.table.put(289150807 * entry.key, entry.value, 1203593720);
            }

            if (value != 0) {
              packet = ObjectDefinition2.createBuffer((byte) -30);
              packet.buffer.writeByte(1865184535 * LoginOpcode.CONFIRM.value, 1924278584);
              ClientFlags.connection.queuePacket(packet, -1903733573);
              ClientFlags.connection.flush(1040374013);
              ClientFlags.loginStep = -2036099853;
            } else {
              ClientFlags.loginStep = 1480777681;
            }
          }

          // Step 131 reads one byte: 2 moves on, 29 and 45 keep responseCode for the detail step
          // (which accepts only those two) and return, and any other value fails the login with
          // that value.
          if (ClientFlags.loginStep * 1634011697 == 131) {
            if (!ClientFlags.connection.getStream(-1353604725).hasAvailable(1, (byte) 0)) {
              return;
            }

            ClientFlags.connection.getStream(-569016118).read(ClientFlags.connection.inBuffer.data, 0, 1, 133907947);
            value = ClientFlags.connection.inBuffer.data[0] & 255;
            if (2 != value) {
              if (value != 29 && value != 45) {
                ClientFlags.loginStep = -1865401532;
                IntSettingNode.setConfigInt(value, (byte) -82);
                ClientFlags.connection.close((byte) -43);
                AbstractRenderer.updateDialogState(175404609);
                return;
              } else {
                ClientFlags.responseCode = value * 360492787;
                ClientFlags.loginStep = -1210361852;
                return;
              }
            } else {
              ClientFlags.loginStep = -864544180;
            }
          }

          // Step 140 reads a one-byte payload size for step 155, so that payload is at most 255
          // bytes.
          if (1634011697 * ClientFlags.loginStep == 140) {
            if (!ClientFlags.connection.getStream(-1247764248).hasAvailable(1, (byte) 0)) {
              return;
            }

            ClientFlags.connection.getStream(-207257867).read(ClientFlags.connection.inBuffer.data, 0, 1, 133907947);
            StackFrame.payloadSize = (ClientFlags.connection.inBuffer.data[0] & 255) * 80690085;
            ClientFlags.loginStep = -343607157;
          }

          // Step 155 reads the account payload, whose layout depends on the mode;
          // LruIntCache.readPacket consumes the start of it before the fixed fields in both
          // layouts.
          if (1634011697 * ClientFlags.loginStep == 155) {
            BitBuffer input = ClientFlags.connection.inBuffer;
            if (284 == ClientFlags.loginMode * 1962276139) {
              if (!ClientFlags.connection.getStream(-1549909916).hasAvailable(StackFrame.payloadSize * 2073113645, (byte) 0)) {
                return;
              }

              ClientFlags.connection.getStream(801720744).read(input.data, 0, 2073113645 * StackFrame.payloadSize, 133907947);
              input.position = 0;
              LruIntCache.readPacket(input, (byte) 116);
              client.staffLevel = input.readUnsignedByte(275397242) * 1666051625;
              client.currentMode = input.readUnsignedByte(275397242) * -1704439349;
              client.restricted = input.readUnsignedByte(275397242) == 1;
              client.quickChat = input.readUnsignedByte(275397242) == 1;
              client.exempt = input.readUnsignedByte(275397242) == 1;
              client.verified = input.readUnsignedByte(275397242) == 1;
              client.localPlayerIndex = input.readUnsignedShort(1492915177) * 469855417;
              client.blocked = input.readUnsignedByte(275397242) == 1;
              ModeType.loginTime = input.readMedium(1852757158) * -1846690369;
              client.members = input.readUnsignedByte(275397242) == 1;
              SessionData.accountName = input.readVersionedString(-1377205580);
              // Stores the gap between the server timestamp and the local adjusted clock: a server
              // time of 1,000,500 against a local 1,000,000 gives 500.
              SessionClock.lastTimestamp = (input.readTimestamp((byte) 35) - Clock.currentTimeAdjusted((byte) 27)) * 5595933331799252017L;
              LoginState.active = true;
              // The members flag is pushed to the scene config, the player settings' scene config,
              // the root widget and flagListener, so all of them must exist by this step.
              client.scene.getConfig(721905473).setEnabled(client.members, -1352535944);
              PlayerSettings.current.getScene(-743454596).getConfig(721905473).setEnabled(client.members, -887484613);
              WidgetRegistry.rootWidget.setMembers(client.members, (byte) 3);
              flagListener.setEnabled(client.members, 1613542082);
            } else {
              if (!ClientFlags.connection.getStream(1284872517).hasAvailable(StackFrame.payloadSize * 2073113645, (byte) 0)) {
                return;
              }

              ClientFlags.connection.getStream(356190565).read(input.data, 0, 2073113645 * StackFrame.payloadSize, 133907947);
              input.position = 0;
              LruIntCache.readPacket(input, (byte) 8);
              client.staffLevel = input.readUnsignedByte(275397242) * 1666051625;
              client.currentMode = input.readUnsignedByte(275397242) * -1704439349;
              client.restricted = input.readUnsignedByte(275397242) == 1;
              ModeType.loginTime = input.readMedium(1239711376) * -1846690369;
              Globals.localPlayer.statusByte = (byte) input.readUnsignedByte(275397242);
              client.quickChat = input.readUnsignedByte(275397242) == 1;
              client.exempt = input.readUnsignedByte(275397242) == 1;
              // The legacy layout gets the time offset from a long time value minus the local
              // clock minus a delta read from the payload.
              Timing.currentTime = input.readLong((short) 28317) * -5938490273515835939L;
              SessionClock.lastTimestamp = (-889550994380959115L * Timing.currentTime - Clock.currentTimeAdjusted((byte) -60) - input.readDelta((byte) 1)) * 5595933331799252017L;
              LoginState.active = true;
              value = input.readUnsignedByte(275397242);
              client.blocked = 0 != (value & 1);
              AccountFlags.flagged = (value & 2) != 0;
              MembershipInfo.daysLeft = input.readInt((short) 255) * -1228473331;
              MembershipInfo.recoveryDays = input.readInt((short) 255) * 1793586609;
              WallState.unreadMessages = input.readUnsignedShort(808093133) * -1246718579;
              MembershipInfo.lastLoginDay = input.readUnsignedShort(1654434298) * -1626248007;
              WallEdgeRenderer.lastLoginAddress = input.readUnsignedShort(589096877) * 1834824207;
              ArchiveIndices.pingInterval = input.readInt((short) 255) * 1167031433;
              // The ping interval read just above sizes the SlotY task that runs on its own new
              // thread.
              FlagMode.layoutRef = new SlotY(ArchiveIndices.pingInterval * 1137752505);
              (new Thread(FlagMode.layoutRef)).start();
              ItemListManager.worldCount = input.readUnsignedByte(275397242) * -1559074461;
              ClientLoop.daysSinceRecovery = input.readUnsignedShort(729264963) * -1977015055;
              WidgetDescriptor.messageCount = input.readUnsignedShort(177706001) * -768169117;
              UpdatePacket.hasPassword = input.readUnsignedByte(275397242) == 1;
              PlayerEntity playerRef = Globals.localPlayer;
              PlayerEntity playerAlias = Globals.localPlayer;
              String name = input.readString((byte) 1);
              // The same name string is stored in WrappedException.text and as both displayName
              // and previousName of the local player.
              WrappedException.text = name;
              playerAlias.displayName = name;
              playerRef.previousName = name;
              LoginInfo.emailStatus = input.readUnsignedByte(275397242) * -68796725;
              PlayerNameAction.subscriptionEnd = input.readInt((short) 255) * -2024009197;
              ItemListManager.currentServer = new TooltipData();
              ItemListManager.currentServer.index = input.readUnsignedShort(-485529967) * -1513916635;
              // An index of 65535 is replaced with a fixed stored index before use.
              if (65535 == ItemListManager.currentServer.index * -1511273299) {
                ItemListManager.currentServer.index = 1513916635;
              }

              ItemListManager.currentServer.text = input.readString((byte) 1);
              if (NodePainter.MODE_LIVE != RuntimeMode.current) {
                ItemListManager.currentServer.hashA = 789448000 + ItemListManager.currentServer.index * 2104753089;
                ItemListManager.currentServer.hashB = 762377360 + ItemListManager.currentServer.index * 1089464225;
              }

              // The server switch is skipped in local mode, and in beta mode for staff level 2 or
              // above; otherwise it happens only when sceneCache supports the server just read.
              if (NodePainter.MODE_LOCAL != RuntimeMode.current && (NodePainter.MODE_BETA != RuntimeMode.current || 1612811801 * client.staffLevel < 2) && FileUtil.sceneCache.supports(ItemListManager.currentServer, -1509011216)) {
                Platform.switchServer(322547047);
              }
            }

            // Restricted accounts without the exempt flag, and blocked accounts, call the host
            // page's "zap" script; if that throws and documents may be shown, a page from the code
            // base is opened in a named frame. Any other account calls "unzap", ignoring failures.
            if (client.restricted && !client.exempt || client.blocked) {
              try {
                ScriptBridge.call(HostEnvironment.applet, "zap", 2012449373);
              } catch (Throwable e) {
                if (client.canShowDocuments) {
                  try {
                    HostEnvironment.applet.getAppletContext().showDocument(new URL(HostEnvironment.applet.getCodeBase(), "blank.ws"), "tbi");
                  } catch (Exception ignored) {
                  }
                }
              }
            } else {
              try {
                ScriptBridge.call(HostEnvironment.applet, "unzap", 2058668520);
              } catch (Throwable ignored) {
              }
            }

            if (RuntimeMode.current == NodePainter.MODE_LIVE) {
              MusicPlayer.worker.start(-399733977);
            }

            // Modes other than 284 finish here: the step is set to the same value every finishing
            // path uses, config 2 is set, pending work is flushed and the game state changes to
            // 16.
            if (ClientFlags.loginMode * 1962276139 != 284) {
              ClientFlags.loginStep = -1865401532;
              IntSettingNode.setConfigInt(2, (byte) -8);
              IntConstant.flushPending((short) 255);
              GameStateHandler.changeState(16, -1648552687);
              ClientFlags.connection.pendingRequest = null;
              return;
            }

            ClientFlags.loginStep = 177329866;
          }

          // Step 170 reads a 3-byte header into the start of inBuffer for step 186 to parse.
          if (ClientFlags.loginStep * 1634011697 == 170) {
            if (!ClientFlags.connection.getStream(-1868296249).hasAvailable(3, (byte) 0)) {
              return;
            }

            ClientFlags.connection.getStream(-1971892870).read(ClientFlags.connection.inBuffer.data, 0, 3, 133907947);
            ClientFlags.loginStep = 1305658330;
          }

          if (186 == ClientFlags.loginStep * 1634011697) {
            BitBuffer inBuffer = ClientFlags.connection.inBuffer;
            inBuffer.position = 0;
            // When peekIsLong is true one more byte is read into offset 3, making a 4-byte header;
            // readSmart then picks the entry of Opcodes.values and an unsigned short gives the
            // body length.
            if (inBuffer.peekIsLong((byte) -26)) {
              if (!ClientFlags.connection.getStream(833470476).hasAvailable(1, (byte) 0)) {
                return;
              }

              ClientFlags.connection.getStream(-1596055860).read(inBuffer.data, 3, 1, 133907947);
            }

            ClientFlags.connection.pendingRequest = Opcodes.values(-1897430140)[inBuffer.readSmart((byte) 39)];
            ClientFlags.connection.discardCount = inBuffer.readUnsignedShort(78510442) * 1040619969;
            ClientFlags.loginStep = 220557075;
          }

          // Step 163 reads the body, resets the interface, lets readInitial consume the player
          // data and queues the remaining bytes as a scene task, REGION when the pending request
          // is MenuOps.REBUILD and NORMAL otherwise.
          if (163 == ClientFlags.loginStep * 1634011697) {
            if (!ClientFlags.connection.getStream(-485175991).hasAvailable(ClientFlags.connection.discardCount * 175404609, (byte) 0)) {
              return;
            }

            ClientFlags.connection.getStream(-1027410056).read(ClientFlags.connection.inBuffer.data, 0, ClientFlags.connection.discardCount * 175404609, 133907947);
            ClientFlags.connection.inBuffer.position = 0;
            value = 175404609 * ClientFlags.connection.discardCount;
            ClientFlags.loginStep = -1865401532;
            IntSettingNode.setConfigInt(2, (byte) -83);
            Interface.reset((byte) -7);
            PlayerUpdater.readInitial(ClientFlags.connection.inBuffer, 217812606);
            int remaining = value - -633134039 * ClientFlags.connection.inBuffer.position;
            BitBuffer payload = new BitBuffer(remaining);
            System.arraycopy(ClientFlags.connection.inBuffer.data, ClientFlags.connection.inBuffer.position * -633134039, payload.data, 0, remaining);
            // Position is advanced past the copied bytes, so the check below passes unless
            // readInitial consumed a different amount than the body held.
            ClientFlags.connection.inBuffer.position += remaining * 273987609;
            if (ClientFlags.connection.pendingRequest == MenuOps.REBUILD) {
              client.scene.queueTask(new Task(SettingHolderC.REGION, payload), -2111488278);
            } else {
              client.scene.queueTask(new Task(SettingHolderC.NORMAL, payload), -2103499416);
            }

            // The exception text gives consumed position, then expected length, such as "118 120"
            // when two bytes were left unread.
            if (value != -633134039 * ClientFlags.connection.inBuffer.position) {
              throw new RuntimeException(-633134039 * ClientFlags.connection.inBuffer.position + " " + value);
            }

            ClientFlags.connection.pendingRequest = null;
            return;
          }

          // Only step 205 reaches the code below; any other step, including the finished one,
          // returns here.
          if (1634011697 * ClientFlags.loginStep != 205) {
            return;
          }

          // A discardCount of -2 means the body length has not been read yet, so two more bytes
          // supply it before the body is awaited.
          if (175404609 * ClientFlags.connection.discardCount == -2) {
            if (!ClientFlags.connection.getStream(-1375911130).hasAvailable(2, (byte) 0)) {
              return;
            }

            ClientFlags.connection.getStream(-1703410018).read(ClientFlags.connection.inBuffer.data, 0, 2, 133907947);
            ClientFlags.connection.inBuffer.position = 0;
            ClientFlags.connection.discardCount = ClientFlags.connection.inBuffer.readUnsignedShort(607941802) * 1040619969;
          }

          if (!ClientFlags.connection.getStream(1282805824).hasAvailable(175404609 * ClientFlags.connection.discardCount, (byte) 0)) {
            return;
          }

          // Step 205 ends the login with config 15, resets client state and reads the player data,
          // which must use exactly the announced length.
          ClientFlags.connection.getStream(606298943).read(ClientFlags.connection.inBuffer.data, 0, ClientFlags.connection.discardCount * 175404609, 133907947);
          ClientFlags.connection.inBuffer.position = 0;
          value = ClientFlags.connection.discardCount * 175404609;
          ClientFlags.loginStep = -1865401532;
          IntSettingNode.setConfigInt(15, (byte) -35);
          ModelPart.resetClientState((byte) -60);
          PlayerUpdater.readInitial(ClientFlags.connection.inBuffer, 264501001);
          if (value != ClientFlags.connection.inBuffer.position * -633134039) {
            throw new RuntimeException(-633134039 * ClientFlags.connection.inBuffer.position + " " + value);
          }

          ClientFlags.connection.pendingRequest = null;
        } catch (IOException e) {
          ClientFlags.connection.close((byte) -24);
          if (-583943405 * ClientFlags.attemptCount < 3) {
            if (284 == ClientFlags.loginMode * 1962276139) {
              FileUtil.sceneCache.nextEndpoint((byte) -25);
            } else {
              SceneOps.fontCache.nextEndpoint((byte) -60);
            }

            ClientFlags.elapsedTicks = 0;
            ClientFlags.attemptCount -= 1870313701;
            ClientFlags.loginStep = 1778947114;
            return;
          }

          ClientFlags.loginStep = -1865401532;
          IntSettingNode.setConfigInt(-4, (byte) -9);
          AbstractRenderer.updateDialogState(175404609);
        }
      }
    } catch (RuntimeException e) {
      throw ExceptionWrapper.wrapException(e, "adq.c(" + ')');
    }
  }

  /** clearCaches under the name the sprite reset (Constants.clearBuffer) calls. */
  static void reset(byte dummy) {
    clearCaches(dummy);
  }

  /**
   * Sets ten shared static references to null; afterwards anything reading them sees null until
   * something assigns them again.
   */
  public static void clearCaches(byte dummy) {
    try {
      SpriteA.defaultSprite = null;
      SpriteB.cachedSprite = null;
      MapEntryOp.cachedTable = null;
      OrdinalValue.activeConfig = null;
      PathResult.sharedContext = null;
      Utf8Codec.sharedCodec = null;
      InterfaceUpdater.leftCap = null;
      SpriteG.sharedSprite = null;
      ResourceCache3.sharedIndex = null;
      SpriteI.sharedBuffer = null;
    } catch (RuntimeException e) {
      throw ExceptionWrapper.wrapException(e, "adq.as(" + ')');
    }
  }

  /**
   * Script op that pushes client.localPlayerIndex onto the int stack: stackPtr is advanced first
   * and the value goes into the slot just below the new pointer, which is the slot just reserved.
   * There is no bounds check, so an overfull stack raises ArrayIndexOutOfBoundsException, which is
   * wrapped.
   */
  static final void writeClientValue(ScriptStack stack, byte dummy) {
    try {
      stack.intStack[(stack.stackPtr += 213589497) * -638249911 - 1] = client.localPlayerIndex * 1018485129;
    } catch (RuntimeException e) {
      throw ExceptionWrapper.wrapException(e, "adq.wr(" + ')');
    }
  }
}
