/*
 * Carries up to three magnetic-stripe track byte arrays plus a packed track block through a
 * Parcel. The track getters return copies with leading and trailing marker characters stripped.
 * The card number, expiry date and service code are read from the cleaned second track; for the
 * card number, the third track is used instead when the raw second track is shorter than 10 bytes.
 * The packed block is built by encrypTrackData from the cleaned second and third tracks.
 */
package com.velrorio.cloudpos.util.magutil;

import android.os.Parcel;
import android.os.Parcelable;

import com.velrorio.cloudpos.util.HexUtil;
import com.velrorio.cloudpos.util.M3HexUtil;
import com.velrorio.cloudpos.util.M3Utility;

public class ParcelableTrackData implements Parcelable {
	private byte[] firstTrackData, secondTrackData, thirdTrackData;
	private byte[] trackDataEncrypeData;

	public static final Creator<ParcelableTrackData> CREATOR = new Creator<ParcelableTrackData>() {

		@Override
		public ParcelableTrackData[] newArray(int size) {
			return new ParcelableTrackData[size];
		}

		@Override
		public ParcelableTrackData createFromParcel(Parcel source) {
			return new ParcelableTrackData(source);
		}
	};

	public ParcelableTrackData() {
	}

	public ParcelableTrackData(byte[] first, byte[] sencond, byte[] third, byte[] trackDataEncrypeData) {
		this.firstTrackData = first;
		this.secondTrackData = sencond;
		this.thirdTrackData = third;
		this.trackDataEncrypeData = trackDataEncrypeData;
	}

	/**
	 * Must read the four arrays in the same order that writeToParcel writes them: first, second,
	 * third, then the packed block.
	 */
	public ParcelableTrackData(Parcel source) {
		firstTrackData = readByteArray(source);
		secondTrackData = readByteArray(source);
		thirdTrackData = readByteArray(source);
		trackDataEncrypeData = readByteArray(source);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	private String convertTrack(String _track) {
		// For example, "12=34=" becomes "12=34D", splits into "12" and "34D", and is joined back
		// as "12D34D".
		if (_track.endsWith("=")) {
			_track = _track.substring(0, _track.length() - 1);
			_track += "D";
		}
		String parts[] = _track.split("=");
		String target = "";
		for (int i = 0, n = parts.length; i < n; i++) {
			if (i != n - 1) {
				target += parts[i] + "D";
			} else {
				target += parts[i];
			}
		}
		return target;
	}

	private byte[] encrypTrackData() {
		String track1 = null;
		String track2 = null;

		// Both tracks must be non-null, or new String throws. Note that the variable track1 holds
		// the third track here.
		track2 = new String(getSecondTrackData()).replace("=", "D");
		track1 = new String(getThirdTrackData()).replace("=", "D");
		int track1Bytes = 0;
		int track2Bytes = 0;

		// TRACK1 - 长度(HEX) + 数据
		track1Bytes = track1.length();
		String sTrack1Bytes = Integer.toHexString(track1Bytes);

		// The length is written in hex with an even number of digits. Odd-length data gets an "F"
		// appended; for example, 37 characters gives a length of "25" and 38 characters of data.
		if (sTrack1Bytes.length() % 2 == 1) {
			sTrack1Bytes = "0" + sTrack1Bytes;
		}
		if (track1Bytes % 2 != 0) {
			track1 = track1 + "F";
		}

		// TRACK2 - 长度(HEX) + 数据
		track2Bytes = track2.length();
		String sTrack2Bytes = Integer.toHexString(track2Bytes);
		if (sTrack2Bytes.length() % 2 == 1) {
			sTrack2Bytes = "0" + sTrack2Bytes;
		}
		if (track2Bytes % 2 != 0) {
			track2 = track2 + "F";
		}

		// The block order is: second-track length, second track, third-track length, third track.
		String trackData = sTrack2Bytes + track2 + sTrack1Bytes + track1;

		// Pads to a multiple of 16 hex characters with "90" and then "00" pairs. A 42-character
		// block gets loop 3 and grows to 48. An already aligned block still gains 16 characters.
		int loop = (16 - (trackData.length() % 16)) / 2;
		if (loop > 0) {
			trackData += "90";
			for (int i = 0; i < loop - 1; i++) {
				trackData += "00";
			}
		}

		return M3HexUtil.hexStringToByte(trackData.toUpperCase());
	}

	private byte[] formatTrackData(byte[] source) {
		if (source == null) {
			return null;
		}
		String track = new String(source);
		// Removes at most one leading "%", then ";", "+" and ";" in that order, plus one trailing
		// "?". For example, "%;123?" becomes "123".
		if (track.startsWith("%")) {
			track = track.substring(1, track.length());
		}
		if (track.startsWith(";")) {
			track = track.substring(1, track.length());
		}
		if (track.startsWith("+")) {
			track = track.substring(1, track.length());
		}
		if (track.startsWith(";")) {
			track = track.substring(1, track.length());
		}
		if (track.endsWith("?")) {
			track = track.substring(0, track.length() - 1);
		}
		return track.getBytes();
	}

	public String getCardNo() {
		if (secondTrackData.length < 10) {
			return M3Utility.getCardNo(getThirdTrackData());
		}
		return M3Utility.getCardNo(getSecondTrackData());
	}

	public String getExpireDate() {
		byte[] secondeTrackData = getSecondTrackData();
		if (secondeTrackData == null || secondeTrackData.length == 0) {
			return null;
		}
		try {
			String hexTracks2 = HexUtil.bcd2str(secondeTrackData);
			// Takes the 8 characters after the first "D" in the bcd2str text. If there is no "D",
			// indexOf returns -1 and the first 8 characters are used instead. Any exception yields
			// null.
			String expireDaBCD = hexTracks2.substring(hexTracks2.indexOf("D") + 1, hexTracks2.indexOf("D") + 1 + 8);
			byte[] expireData = HexUtil.hexStringToByte(expireDaBCD);
			return new String(expireData);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public byte[] getFirstTrackData() {
		return formatTrackData(firstTrackData);
	}

	public String getMaskedCardNo() {
		try {
			// Returns null when masking throws, whereas getPartEncrypedCardNo lets the exception
			// propagate.
			return M3Utility.enctryCardNo(getCardNo());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Rebuilds the block on every call and does not touch the cached field.
	 */
	public byte[] getPacket() {
		return encrypTrackData();
	}

	public String getPartEncrypedCardNo() throws Exception {
		return M3Utility.enctryCardNo(getCardNo());
	}

	public byte[] getSecondTrackData() {
		return formatTrackData(secondTrackData);
	}

	public String getServiceCode() {
		byte[] secondeTrackData = getSecondTrackData();
		if (secondeTrackData == null || secondeTrackData.length == 0) {
			return null;
		}
		try {
			String hexTracks2 = HexUtil.bcd2str(secondeTrackData);
			// Follows the same scheme as getExpireDate, but reads 6 characters starting right
			// after the 8 used for the expiry date.
			String expireDaBCD = hexTracks2.substring(hexTracks2.indexOf("D") + 9, hexTracks2.indexOf("D") + 9 + 6);
			byte[] expireData = HexUtil.hexStringToByte(expireDaBCD);
			return new String(expireData);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * A negative length marks null, as written by writeByteArray.
	 */
	private byte[] readByteArray(Parcel source) {
		int len = source.readInt();
		if (len < 0) {
			return null;
		}
		byte[] value = new byte[len];
		source.readByteArray(value);
		return value;
	}

	public byte[] getThirdTrackData() {
		return formatTrackData(thirdTrackData);
	}

	public byte[] getTrackDataEncrypeData() {
		if (trackDataEncrypeData == null) {
			trackDataEncrypeData = encrypTrackData();
		}
		return trackDataEncrypeData;
	}

	/**
	 * These "whole" getters return the stored arrays themselves, with marker characters included.
	 */
	public byte[] getWholeFirstTrackData() {
		return firstTrackData;
	}

	public byte[] getWholeSecondTrackData() {
		return secondTrackData;
	}

	public byte[] getWholeThirdTrackData() {
		return thirdTrackData;
	}

	public void setFirstTrackData(byte[] firstTrackData) {
		this.firstTrackData = firstTrackData;
	}

	public void setSecondTrackData(byte[] secondTrackData) {
		this.secondTrackData = secondTrackData;
	}

	public void setThirdTrackData(byte[] thirdTrackData) {
		this.thirdTrackData = thirdTrackData;
	}

	public void setTrackDataEncrypeData(byte[] trackDataEncrypeData) {
		this.trackDataEncrypeData = trackDataEncrypeData;
	}

	private void writeByteArray(Parcel dest, byte[] value) {
		if (value == null) {
			dest.writeInt(-1);
		} else {
			dest.writeInt(value.length);
			dest.writeByteArray(value);
		}
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		writeByteArray(dest, firstTrackData);
		writeByteArray(dest, secondTrackData);
		writeByteArray(dest, thirdTrackData);
		writeByteArray(dest, trackDataEncrypeData);
	}

}
