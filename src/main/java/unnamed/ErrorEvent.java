package unnamed;

/**
 * Holds the conversion of a 24-bit RGB colour to the 16-bit HSL colour the renderer's tables are
 * indexed by (UpdatePacket.initTables): 6 bits of hue, then 3 of saturation, then 7 of
 * lightness. convertColour and toIndex are the names its callers use. setup starts the ICMP
 * service during the native-library load stage.
 */
public class ErrorEvent implements CommandAction {
	/** A queued error report (EventDispatcher3.postError): its flag, text, reported code and cause. */
	BinaryFlag status;
	String message;
	int reported;
	Throwable thrown;

	ErrorEvent() {
	}

	ErrorEvent(BinaryFlag status, String message, int reported, Throwable thrown) {
		this.status = status;
		this.message = message;
		this.reported = reported;
		this.thrown = thrown;
	}

	/**
	 * Sends the report on PacketType.errorReport: a two-byte length, then the flag byte, the
	 * reported code, the text and the cause (its toString, or empty).
	 */
	@Override
	public void send() {
		OutgoingPacket packet = PacketBuilder.create(PacketType.errorReport, client.gameConnection.cipher, (byte) 0);
		packet.buffer.writeShort(0, 0);
		int start = packet.buffer.position * -633134039;
		packet.buffer.writeByte(this.status == null ? 0 : this.status.id, 0);
		packet.buffer.putInt(this.reported, 0);
		packet.buffer.writeString(this.message == null ? "" : this.message, 0);
		packet.buffer.writeString(this.thrown == null ? "" : this.thrown.toString(), 0);
		packet.buffer.writeLengthShort(packet.buffer.position * -633134039 - start, 0);
		client.gameConnection.queuePacket(packet, -1903733573);
	}

	@Override
	public void sendGuarded(int check) {
		send();
	}


	/**
	 * Starts jaclib's ICMP service (PingWatcher) once the native library is in, right before
	 * Ping.init; where the service is not available nothing is started.
	 */
	static void setup(int dummy) {
		if (PingWatcher.instance == null) {
			PingWatcher.start();
		}
	}


	/** The 16-bit HSL colour whose table bin holds rgb. */
	public static int toIndex(int rgb, int dummy) {
		double red = (rgb >> 16 & 0xff) / 256.0D;
		double green = (rgb >> 8 & 0xff) / 256.0D;
		double blue = (rgb & 0xff) / 256.0D;
		double max = Math.max(red, Math.max(green, blue));
		double min = Math.min(red, Math.min(green, blue));
		double lightness = (max + min) / 2.0D;
		double hue = 0.0D;
		double saturation = 0.0D;
		if (max != min) {
			double delta = max - min;
			// The inverse of the table's ramp: upper is max and lower is min.
			saturation = lightness < 0.5D ? delta / (max + min) : delta / (2.0D - max - min);
			if (red == max) {
				hue = (green - blue) / delta;
			} else if (green == max) {
				hue = 2.0D + (blue - red) / delta;
			} else {
				hue = 4.0D + (red - green) / delta;
			}
			hue /= 6.0D;
			if (hue < 0.0D) {
				hue += 1.0D;
			}
		}
		int hueBin = (int) (hue * 64.0D) & 63;
		int saturationBin = Math.min(7, (int) (saturation * 8.0D));
		int lightnessStep = Math.min(127, (int) (lightness * 128.0D));
		return hueBin << 10 | saturationBin << 7 | lightnessStep;
	}

	public static int convertColour(int rgb, int dummy) {
		return toIndex(rgb, dummy);
	}

	/** The private chat filter setting with the given code (SizeKind.findByCode, the same dummy), or null. */
	static StaticRegistry forId(int code, int dummy) {
		return SizeKind.findByCode(code, dummy);
	}

	/** Disables the component (ScriptDispatcher.enable is the other branch) and marks it changed. */
	static void disable(ComponentSpec group, Component component, int dummy) {
		if (component.enabled) {
			component.enabled = false;
			NetworkWriter.markChanged(component, dummy);
		}
	}

	/**
	 * A world map element's name on the minimap, as SceneRenderer.drawLabel places it (turned with
	 * the camera, skipped outside the minimap), drawn with a sprite font and its metrics.
	 */
	static void drawLabel(Component component, Tile2 tile, int x, int y, int dx, int dy, int offset, String text,
			SpriteDrawer font, ByteBufferReader metrics, int colour, int dummy) {
		int angle;
		if (5 == CameraSettings.cameraType * -1264898611)
			angle = (int) (WorldCamera.instance.getYaw((byte) 81) * 2607.5945876176133) + 648025595 * client.cameraYawOffset & 0x3fff;
		else if (-1264898611 * CameraSettings.cameraType == 4)
			angle = client.cameraYaw & 0x3fff;
		else
			angle = 648025595 * client.cameraYawOffset + client.cameraYaw & 0x3fff;
		int halfWidth = 1081406103 * component.width / 2;
		int halfHeight = 456184243 * component.height / 2;
		int radius = Math.max(halfWidth, halfHeight) + 10;
		if (dx * dx + dy * dy > radius * radius) {
			return;
		}
		int sin = TrigTables.sine[angle];
		int cos = TrigTables.cosine[angle];
		if (4 != -1264898611 * CameraSettings.cameraType) {
			sin = sin * 256 / (256 + client.minimapZoom * 1104569181);
			cos = 256 * cos / (1104569181 * client.minimapZoom + 256);
		}
		int adjustX = (dx * cos + dy * sin) >> 14;
		int adjustY = (cos * dy - dx * sin) >> 14;
		int width = metrics.getTextWidth(text, 100, null, 0);
		int height = metrics.getTextHeight(text, 100, 0, null, 0);
		int minX = adjustX - width / 2;
		if (minX < -(component.width * 1081406103) || minX > component.width * 1081406103
				|| adjustY < -(456184243 * component.height) || adjustY > component.height * 456184243) {
			return;
		}
		font.drawText(text, halfWidth + minX + x, halfHeight + y - adjustY - offset - height, width, 50, colour, 0, 1, 0, 0,
				null, null, tile, x, y, 0);
	}
}
