#!/bin/sh
# Makes the back-end stand-in's TLS key (standin.p12) and the trust store that runs and tests use
# (truststore.p12), one certificate for every name in ../hosts. A test key only, valid 20 years.
set -eu; cd "$(dirname "$0")"
san=$(grep -v '^#' ../hosts | awk 'NF>1 {for (i=2;i<=NF;i++) if ($i != "localhost") print "dns:" $i}' | sort -u | paste -sd, -)
rm -f standin.p12 truststore.p12 standin.crt
keytool -genkeypair -alias standin -keyalg EC -groupname secp256r1 -sigalg SHA256withECDSA \
  -validity 7300 -dname "CN=local stand-in" -ext "SAN=$san" -ext "EKU=serverAuth" \
  -keystore standin.p12 -storetype PKCS12 -storepass changeit -keypass changeit
keytool -exportcert -rfc -alias standin -keystore standin.p12 -storepass changeit -file standin.crt
keytool -importcert -noprompt -alias standin -file standin.crt -keystore truststore.p12 -storetype PKCS12 -storepass changeit
rm -f standin.crt
