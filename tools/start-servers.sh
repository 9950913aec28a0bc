#!/usr/bin/env bash
# Starts the storage servers that the provider tests read from, on loopback only:
#   SMB    Samba (smbd)            127.0.0.1:4450   share "books", user fenriria / fenriria-pw
#   WebDAV Apache mod_dav (/dav)   127.0.0.1:8090   same user and password (basic auth)
# Both serve the folder "library" holding first.txt and second.bin (made here, same bytes on both).
# Idempotent: installs Samba/Apache from Debian only if missing, starts a server only if its port is closed,
# and lays the test folder anew each run. The tests use these fixed loopback ports and this login.
set -euo pipefail
ROOT=${FENRIRIA_SERVER_ROOT:-/tmp/fenriria-servers}
SMB_PORT=4450
DAV_PORT=8090
USER_NAME=fenriria
USER_PW=fenriria-pw

need=()
command -v smbd >/dev/null || need+=(samba)
command -v apache2 >/dev/null || need+=(apache2)
command -v htpasswd >/dev/null || need+=(apache2-utils)
if [ ${#need[@]} -gt 0 ]; then
  apt-get update -qq
  DEBIAN_FRONTEND=noninteractive apt-get install -y -qq "${need[@]}" >/dev/null
fi

port_open() { (exec 3<>"/dev/tcp/127.0.0.1/$1") 2>/dev/null; }

mkdir -p "$ROOT"/smb/{books,private,lock,state,cache,pid,log} "$ROOT"/dav/{files,lock,log,run}
id "$USER_NAME" >/dev/null 2>&1 || useradd -M -s /usr/sbin/nologin "$USER_NAME"

seed() { # seed DIR: the test folder with two files of known bytes
  rm -rf "$1/library"
  mkdir -p "$1/library"
  printf 'first file\n' > "$1/library/first.txt"
  python3 -c 'import sys; sys.stdout.buffer.write(bytes((i * 7) % 251 for i in range(300000)))' > "$1/library/second.bin"
}
seed "$ROOT/smb/books"
seed "$ROOT/dav/files"
chown -R "$USER_NAME" "$ROOT/smb/books"
chown -R www-data "$ROOT/dav/files" "$ROOT/dav/lock"

# --- Samba ---
cat > "$ROOT/smb/smb.conf" <<EOF
[global]
  workgroup = WORKGROUP
  server role = standalone server
  interfaces = lo
  bind interfaces only = yes
  smb ports = $SMB_PORT
  disable netbios = yes
  passdb backend = tdbsam:$ROOT/smb/private/passdb.tdb
  private dir = $ROOT/smb/private
  lock directory = $ROOT/smb/lock
  state directory = $ROOT/smb/state
  cache directory = $ROOT/smb/cache
  pid directory = $ROOT/smb/pid
  ncalrpc dir = $ROOT/smb/state/ncalrpc
  log file = $ROOT/smb/log/smbd.log
  map to guest = never
  load printers = no
  printing = bsd
  printcap name = /dev/null
  server min protocol = SMB2_02
[books]
  path = $ROOT/smb/books
  read only = no
  valid users = $USER_NAME
EOF
printf '%s\n%s\n' "$USER_PW" "$USER_PW" | smbpasswd -c "$ROOT/smb/smb.conf" -s -a "$USER_NAME" >/dev/null
if ! port_open $SMB_PORT; then
  rm -f "$ROOT"/smb/pid/*.pid
  smbd --daemon --configfile="$ROOT/smb/smb.conf"
fi

# --- Apache WebDAV ---
htpasswd -bc "$ROOT/dav/htpasswd" "$USER_NAME" "$USER_PW" 2>/dev/null
M=/usr/lib/apache2/modules
cat > "$ROOT/dav/httpd.conf" <<EOF
ServerRoot "$ROOT/dav"
ServerName 127.0.0.1
Listen 127.0.0.1:$DAV_PORT
PidFile $ROOT/dav/run/httpd.pid
DefaultRuntimeDir $ROOT/dav/run
Mutex file:$ROOT/dav/run
User www-data
Group www-data
ErrorLog $ROOT/dav/log/error.log
LoadModule mpm_event_module $M/mod_mpm_event.so
LoadModule authz_core_module $M/mod_authz_core.so
LoadModule authz_user_module $M/mod_authz_user.so
LoadModule authn_core_module $M/mod_authn_core.so
LoadModule authn_file_module $M/mod_authn_file.so
LoadModule auth_basic_module $M/mod_auth_basic.so
LoadModule alias_module $M/mod_alias.so
LoadModule dav_module $M/mod_dav.so
LoadModule dav_fs_module $M/mod_dav_fs.so
DAVLockDB $ROOT/dav/lock/DAVLock
Alias /dav $ROOT/dav/files
<Directory $ROOT/dav/files>
  DAV On
  AuthType Basic
  AuthName "dav"
  AuthUserFile $ROOT/dav/htpasswd
  Require valid-user
</Directory>
EOF
if ! port_open $DAV_PORT; then
  rm -f "$ROOT"/dav/run/httpd.pid
  APACHE_RUN_DIR="$ROOT/dav/run" apache2 -f "$ROOT/dav/httpd.conf" -k start
fi

for p in $SMB_PORT $DAV_PORT; do
  for _ in $(seq 1 50); do port_open $p && break; sleep 0.1; done
  port_open $p || { echo "start-servers: port $p did not open" >&2; exit 1; }
done
echo "start-servers: smb 127.0.0.1:$SMB_PORT, webdav http://127.0.0.1:$DAV_PORT/dav"
