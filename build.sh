#!/bin/sh
# Links the resources with R.java's ids, then runs mvn test with the arguments given.
set -e
mkdir -p target
awk '/class [a-z]+ \{/ { t = $5 } / int / { if (t == "style") gsub("_", ".", $5); sub(";", "", $7);
  print "com.elvivo.app:" t "/" $5 " = " $7 }' src/main/java/com/elvivo/app/R.java >target/ids.txt
aapt2 compile --dir src/main/res -o target/res.zip
aapt2 link -o target/res.apk -I /usr/share/android-framework-res/framework-res.apk \
  --manifest src/main/AndroidManifest.xml --stable-ids target/ids.txt target/res.zip
mvn -q test-compile
cd target/test-classes # Robolectric needs the classes of the androidx.test:monitor AAR
jar xf ~/.m2/repository/androidx/test/monitor/*/monitor-*.aar classes.jar && jar xf classes.jar && rm classes.jar
cd ../..
mvn test "$@"
