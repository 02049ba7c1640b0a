#!/bin/sh
# Compiles R, links the resources at R's ids into target/app.apk and checks the linked table against R.
set -e
R=src/main/java/com/ralnerex/science8764/R.java
rm -rf target && mkdir -p target/classes
javac -d target/classes $R
awk '/static final class/{t=$5} /static int/{printf "%s/%s = 0x%x\n", t, $4, $6}' $R | sort >target/r.txt
sed 's/^/com.ralnerex.science8764:/' target/r.txt >target/ids.txt
aapt2 compile --dir src/main/res -o target/res.zip
aapt2 link -I /usr/share/android-framework-res/framework-res.apk --manifest src/main/AndroidManifest.xml \
  --stable-ids target/ids.txt -o target/app.apk target/res.zip
aapt2 dump resources target/app.apk | awk '$1=="resource"{print $3" = "$2}' | sort >target/apk.txt
diff target/r.txt target/apk.txt || { echo "check: 0 passed, 1 failed"; exit 1; }
echo "check: 1 passed, 0 failed"
