/*
 * Holds one saved server's address, login details, version, security settings, storage figures and
 * profile data as a value object, with equality, hashing and text form over all twenty-six fields.
 * Instances come from three sources: the full constructor, the mask constructor that fills in
 * fixed defaults, or copy, which builds a new instance from an existing one and picks each field
 * from a bit mask. Seven fields are not final: password, lastUpdate, encoding, key, totalSpace,
 * usedSpace and freeSpace. Reassigning one of them changes what equals, hashCode and toString
 * report for that same object.
 */
package net.fenriria.app.database;

import format.FormatKt;

import jj.l_2;

import support.DataClassKt;

import text.StringBuilderKt;

public final class Server
{
	public final int id;

	public final String name;

	public final String ip;

	public final String port;

	public final String account;

	/**
	 * Reassignable after construction, and still compared by equals and folded into hashCode, so
	 * changing it changes both results for this instance.
	 */
	public String password;

	public final String version;

	public final String securityPassword;

	public final boolean securityTouchId;

	public final String protocolType;

	public long lastUpdate;

	public final long dateAdded;

	public final String mac;

	public String encoding;

	public final String transportMode;

	public final boolean ssl;

	public final boolean utf8;

	public final String identifyMethod;

	public String key;

	public final boolean allowSelfSignedCertificate;

	/**
	 * The three space figures can each be reassigned independently, and all three take part in
	 * equals and hashCode.
	 */
	public long totalSpace;

	public long usedSpace;

	public long freeSpace;

	public final String avatarUrl;

	public final String nickname;

	public final String syncUuid;

	/**
	 * The mask 67108863 has its low 26 bits set, so bits 4, 64 and 512 are all on. As a result ip,
	 * version and protocolType all become empty strings, and the two null arguments are never
	 * stored.
	 */
	public Server()
	{
		this(null, null, 67108863);
	}

	/**
	 * Bit values follow constructor order, with field n using 1 << n: id is 1, name 2, ip 4, on up
	 * to syncUuid at 33554432. Six fields have no parameter here (securityPassword,
	 * securityTouchId, mac, transportMode, utf8, identifyMethod), so their bits 128, 256, 4096,
	 * 16384, 65536 and 131072 have no effect. For example, mask 6 keeps name and ip from server
	 * and uses every other argument as given, while mask 0 uses them all. Server must not be null,
	 * since its fixed fields are read whatever the mask.
	 */
	public static Server copy(Server server,
			int id,
			String name,
			String ip,
			String port,
			String account,
			String password,
			String version,
			String protocolType,
			long lastUpdate,
			long dateAdded,
			String encoding,
			boolean ssl,
			String key,
			boolean allowSelfSignedCertificate,
			long totalSpace,
			long usedSpace,
			long freeSpace,
			String avatarUrl,
			String nickname,
			String syncUuid,
			int mask)
	{
		// A set bit in mask keeps the server's current value instead of the given one
		int newId = (mask & 1) != 0 ? server.id : id;
		String newName = (mask & 2) != 0 ? server.name : name;
		String newIp = (mask & 4) != 0 ? server.ip : ip;
		String newPort = (mask & 8) != 0 ? server.port : port;
		String newAccount = (mask & 16) != 0 ? server.account : account;
		String newPassword = (mask & 32) != 0 ? server.password : password;
		String newVersion = (mask & 64) != 0 ? server.version : version;
		// No mask bit reaches these two; securityPassword and securityTouchId always carry over
		// from server.
		String securityPassword = server.securityPassword;
		boolean securityTouchId = server.securityTouchId;
		String newProtocolType = (mask & 512) != 0 ? server.protocolType : protocolType;
		long newLastUpdate = (mask & 1024) != 0 ? server.lastUpdate : lastUpdate;
		long newDateAdded = (mask & 2048) != 0 ? server.dateAdded : dateAdded;
		// mac, like transportMode, utf8 and identifyMethod below, is copied unconditionally from
		// server.
		String mac = server.mac;
		String newEncoding = (mask & 8192) != 0 ? server.encoding : encoding;
		String transportMode = server.transportMode;
		boolean newSsl = (mask & 32768) != 0 ? server.ssl : ssl;
		boolean utf8 = server.utf8;
		String identifyMethod = server.identifyMethod;
		String newKey = (mask & 262144) != 0 ? server.key : key;
		boolean newAllowSelfSignedCertificate = (mask & 524288) != 0 ?
				server.allowSelfSignedCertificate :
				allowSelfSignedCertificate;
		long newTotalSpace = (mask & 1048576) != 0 ? server.totalSpace : totalSpace;
		long newUsedSpace = (mask & 2097152) != 0 ? server.usedSpace : usedSpace;
		long newFreeSpace = (mask & 4194304) != 0 ? server.freeSpace : freeSpace;
		String newAvatarUrl = (mask & 8388608) != 0 ? server.avatarUrl : avatarUrl;
		String newNickname = (mask & 16777216) != 0 ? server.nickname : nickname;
		String newSyncUuid = (mask & 33554432) != 0 ? server.syncUuid : syncUuid;

		// Arguments go in constructor order, which is also the bit order used above, so a new
		// field has to be added at the same position in both places.
		return new Server(newId, newName, newIp, newPort, newAccount, newPassword, newVersion, securityPassword,
				securityTouchId, newProtocolType, newLastUpdate, newDateAdded, mac, newEncoding, transportMode, newSsl,
				utf8, identifyMethod, newKey, newAllowSelfSignedCertificate, newTotalSpace, newUsedSpace, newFreeSpace,
				newAvatarUrl, newNickname, newSyncUuid);
	}

	public int getId()
	{
		return this.id;
	}

	public String getKey()
	{
		return this.key;
	}

	public String getName()
	{
		return this.name;
	}

	public String getPort()
	{
		return this.port;
	}

	public String getSyncUuid()
	{
		return this.syncUuid;
	}

	public String getVersion()
	{
		return this.version;
	}

	/**
	 * Folds the fields from id through nickname in declaration order, each step through a helper
	 * called with multiplier 31, then adds syncUuid's hash last without a further multiply. It
	 * covers the same 26 fields that equals compares, so a field added to one method has to be
	 * added to the other.
	 */
	public int hashCode()
	{
		return this.syncUuid.hashCode() +
				FormatKt.hashString(FormatKt.hashString(DataClassKt.hashLong(DataClassKt.hashLong(DataClassKt.hashLong(DataClassKt.hashBoolean(FormatKt.hashString(FormatKt.hashString(DataClassKt.hashBoolean(DataClassKt.hashBoolean(FormatKt.hashString(FormatKt.hashString(FormatKt.hashString(DataClassKt.hashLong(DataClassKt.hashLong(FormatKt.hashString(DataClassKt.hashBoolean(FormatKt.hashString(FormatKt.hashString(FormatKt.hashString(FormatKt.hashString(FormatKt.hashString(FormatKt.hashString(FormatKt.hashString(Integer.hashCode(this.id) * 31, 31, this.name), 31, this.ip), 31, this.port), 31, this.account), 31, this.password), 31, this.version), 31, this.securityPassword), 31, this.securityTouchId), 31, this.protocolType), 31, this.lastUpdate), 31, this.dateAdded), 31, this.mac), 31, this.encoding), 31, this.transportMode), 31, this.ssl), 31, this.utf8), 31, this.identifyMethod), 31, this.key), 31, this.allowSelfSignedCertificate), 31, this.totalSpace), 31, this.usedSpace), 31, this.freeSpace), 31, this.avatarUrl), 31, this.nickname);
	}

	/**
	 * Writes every field in declaration order as Server(id=..., name=..., ...), with password,
	 * securityPassword and key included as stored. The helper calls receive labels and values in
	 * the same sequence as the fields.
	 */
	public String toString()
	{
		StringBuilder sb = StringBuilderKt.newBuilderWithInt(this.id, "Server(id=", ", name=", this.name, ", ip=");
		StringBuilderKt.appendAll(sb, this.ip, ", port=", this.port, ", account=");
		StringBuilderKt.appendAll(sb, this.account, ", password=", this.password, ", version=");
		StringBuilderKt.appendAll(sb, this.version, ", securityPassword=", this.securityPassword, ", securityTouchId=");
		sb.append(this.securityTouchId);
		sb.append(", protocolType=");
		sb.append(this.protocolType);
		sb.append(", lastUpdate=");
		sb.append(this.lastUpdate);
		FormatKt.appendLong(sb, ", dateAdded=", this.dateAdded, ", mac=");
		StringBuilderKt.appendAll(sb, this.mac, ", encoding=", this.encoding, ", transportMode=");
		sb.append(this.transportMode);
		sb.append(", ssl=");
		sb.append(this.ssl);
		sb.append(", utf8=");
		sb.append(this.utf8);
		sb.append(", identifyMethod=");
		sb.append(this.identifyMethod);
		sb.append(", key=");
		sb.append(this.key);
		sb.append(", allowSelfSignedCertificate=");
		sb.append(this.allowSelfSignedCertificate);
		sb.append(", totalSpace=");
		sb.append(this.totalSpace);
		FormatKt.appendLong(sb, ", usedSpace=", this.usedSpace, ", freeSpace=");
		sb.append(this.freeSpace);
		sb.append(", avatarUrl=");
		sb.append(this.avatarUrl);
		StringBuilderKt.appendAll(sb, ", nickname=", this.nickname, ", syncUuid=", this.syncUuid);
		return sb.append(")").toString();
	}

	/**
	 * Stores every argument as given with no checks, so null or empty values pass straight into
	 * the fields.
	 */
	public Server(int id, String name, String ip, String port, String account, String password, String version, String securityPassword, boolean securityTouchId, String protocolType, long lastUpdate, long dateAdded, String mac, String encoding, String transportMode, boolean ssl, boolean utf8, String identifyMethod, String key, boolean allowSelfSignedCertificate, long totalSpace, long usedSpace, long freeSpace, String avatarUrl, String nickname, String syncUuid)
	{
		this.id = id;
		this.name = name;
		this.ip = ip;
		this.port = port;
		this.account = account;
		this.password = password;
		this.version = version;
		this.securityPassword = securityPassword;
		this.securityTouchId = securityTouchId;
		this.protocolType = protocolType;
		this.lastUpdate = lastUpdate;
		this.dateAdded = dateAdded;
		this.mac = mac;
		this.encoding = encoding;
		this.transportMode = transportMode;
		this.ssl = ssl;
		this.utf8 = utf8;
		this.identifyMethod = identifyMethod;
		this.key = key;
		this.allowSelfSignedCertificate = allowSelfSignedCertificate;
		this.totalSpace = totalSpace;
		this.usedSpace = usedSpace;
		this.freeSpace = freeSpace;
		this.avatarUrl = avatarUrl;
		this.nickname = nickname;
		this.syncUuid = syncUuid;
	}

	// Set bits in mask replace ip, version and protocolType with empty defaults
	public Server(String ip, String protocolType, int mask) {
		// Only bits 4, 64 and 512 are read. Every other field gets a fixed value: id and the
		// numeric fields 0, the booleans false, transportMode "Active", identifyMethod "Key", and
		// the remaining strings empty. version is "auto" unless bit 64 is set. For example, mask 4
		// gives ip "" but keeps protocolType as passed.
		this(0, "", (mask & 4) != 0 ? "" : ip, "", "", "", (mask & 64) != 0 ? "" : "auto", "", false,
				(mask & 512) != 0 ? "" : protocolType, 0L, 0L, "", "", "Active", false, false, "Key", "", false, 0L,
				0L, 0L, "", "", "");
	}

	/**
	 * Compares fields in declaration order and returns false at the first difference. Ints, longs
	 * and booleans use ==, and every reference field goes through l_2.a. The mutable fields are
	 * included, so two servers can stop being equal after one is updated.
	 */
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		// instanceof is false for null, so equals(null) returns false here.
		if (!(obj instanceof Server)) {
			return false;
		}
		Server server = (Server) obj;
		if (this.id != server.id) {
			return false;
		}
		if (!l_2.a(this.name, server.name)) {
			return false;
		}
		if (!l_2.a(this.ip, server.ip)) {
			return false;
		}
		if (!l_2.a(this.port, server.port)) {
			return false;
		}
		if (!l_2.a(this.account, server.account)) {
			return false;
		}
		if (!l_2.a(this.password, server.password)) {
			return false;
		}
		if (!l_2.a(this.version, server.version)) {
			return false;
		}
		if (!l_2.a(this.securityPassword, server.securityPassword)) {
			return false;
		}
		if (this.securityTouchId != server.securityTouchId) {
			return false;
		}
		if (!l_2.a(this.protocolType, server.protocolType)) {
			return false;
		}
		if (this.lastUpdate != server.lastUpdate) {
			return false;
		}
		if (this.dateAdded != server.dateAdded) {
			return false;
		}
		if (!l_2.a(this.mac, server.mac)) {
			return false;
		}
		if (!l_2.a(this.encoding, server.encoding)) {
			return false;
		}
		if (!l_2.a(this.transportMode, server.transportMode)) {
			return false;
		}
		if (this.ssl != server.ssl) {
			return false;
		}
		if (this.utf8 != server.utf8) {
			return false;
		}
		if (!l_2.a(this.identifyMethod, server.identifyMethod)) {
			return false;
		}
		if (!l_2.a(this.key, server.key)) {
			return false;
		}
		if (this.allowSelfSignedCertificate != server.allowSelfSignedCertificate) {
			return false;
		}
		if (this.totalSpace != server.totalSpace) {
			return false;
		}
		if (this.usedSpace != server.usedSpace) {
			return false;
		}
		if (this.freeSpace != server.freeSpace) {
			return false;
		}
		if (!l_2.a(this.avatarUrl, server.avatarUrl)) {
			return false;
		}
		if (!l_2.a(this.nickname, server.nickname)) {
			return false;
		}
		if (!l_2.a(this.syncUuid, server.syncUuid)) {
			return false;
		}
		return true;
	}
}
