/*
 * Stands for a user with no stored state: every User equals every other User, hashes to 0 and
 * prints one fixed text of zero and null values.
 */
package net.fenriria.app.database;

public final class User
{
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof User)) {
			return false;
		}

		return true;
	}

	@Override
	public int hashCode() {

		int result = Integer.hashCode(0);
		result = result * 31 + Integer.hashCode(0);
		// The remaining properties are null and add nothing
		return result;
	}

	@Override
	public String toString() {
		return "User(loginType=0, code=0, account=null, profile=null, token=null, cookie=null, accountId=0)";
	}
}
