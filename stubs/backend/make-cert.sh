#!/usr/bin/env bash
# TLS material for the backend stand-in (a stand-in for the app's REST backend, which can't be had
# here). Creates, under DIR (default target/standin), only what is missing or stale:
#   keystore.p12    the server's RSA key and self-signed certificate for both backend hosts
#   standin.pem     that certificate (for curl --cacert)
#   truststore.p12  that certificate, for the client JVM's javax.net.ssl.trustStore
#   hosts           the backend hosts, localhost and this machine's name on 127.0.0.1, for -Djdk.net.hosts.file
# Usage: make-cert.sh [DIR]    Store password: changeit.
set -euo pipefail

dir="${1:-target/standin}"
pass=changeit
mkdir -p "$dir"

if [ ! -f "$dir/keystore.p12" ]; then
    keytool -genkeypair -alias standin -keyalg RSA -keysize 2048 -validity 3650 \
        -dname "CN=app.backend.example" \
        -ext san=dns:app.backend.example,dns:lookup.backend.example,dns:localhost,ip:127.0.0.1 \
        -storetype PKCS12 -keystore "$dir/keystore.p12" -storepass "$pass" -keypass "$pass"
fi

if [ ! -f "$dir/standin.pem" ] || [ "$dir/keystore.p12" -nt "$dir/standin.pem" ]; then
    keytool -exportcert -rfc -alias standin -keystore "$dir/keystore.p12" -storepass "$pass" -file "$dir/standin.pem"
fi

if [ ! -f "$dir/truststore.p12" ] || [ "$dir/standin.pem" -nt "$dir/truststore.p12" ]; then
    rm -f "$dir/truststore.p12"
    keytool -importcert -noprompt -alias standin -file "$dir/standin.pem" \
        -storetype PKCS12 -keystore "$dir/truststore.p12" -storepass "$pass"
fi

echo "127.0.0.1 app.backend.example lookup.backend.example localhost $(hostname)" > "$dir/hosts"
