-- Stand-in for the app's XMPP chat server (xmpp-host.example:5222): Debian's prosody 0.12.
-- stubs/start copies this file to /var/lib/prosody-stub (prosody's user can't be assumed to
-- reach the work tree) and runs it there as user prosody.

pidfile = "/var/lib/prosody-stub/prosody.pid"
data_path = "/var/lib/prosody-stub"
log = { info = "/var/lib/prosody-stub/prosody.log" }
certificates = "/var/lib/prosody-stub"

interfaces = { "127.0.0.1" }
c2s_ports = { 5222 }
c2s_direct_tls_ports = { }
modules_disabled = { "s2s" }

modules_enabled = { "roster", "saslauth", "tls", "disco", "register", "mam", "ping" }

c2s_require_encryption = true

allow_registration = true
additional_registration_fields = { "email" }

storage = "sql"
sql = { driver = "SQLite3", database = "prosody.sqlite" }

default_archive_policy = true
archive_expires_after = "never"

VirtualHost "xmpp-host.example"
	ssl = {
		certificate = "/var/lib/prosody-stub/xmpp-host.example.crt";
		key = "/var/lib/prosody-stub/xmpp-host.example.key";
	}
