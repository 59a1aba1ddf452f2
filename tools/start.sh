#!/usr/bin/env bash
# The start command (README "Run the app"): runs the app under Robolectric, its host here, with the
# replacement server up, from the manifest's launcher activity, and plays the actions of SCRIPT (or of
# standard input), printing the screen after each one and saving PNGs in target/start (START_OUT).
#   tools/start.sh [SCRIPT]        START_BUILD=0 skips the build step
set -euo pipefail
cd "$(dirname "$0")/.."
script=${1:--}
if [ "$script" = - ]; then script=$(mktemp); cat > "$script"; fi
repo=${MAVEN_REPO:-$HOME/.m2/repository}
if [ "${START_BUILD:-1}" = 1 ]; then mvn -B -o -q test-compile; fi
if [ ! -f target/start-classpath.txt ] || [ pom.xml -nt target/start-classpath.txt ]; then
  mvn -B -o -q dependency:build-classpath -Dmdep.includeScope=test -Dmdep.outputFile=target/start-classpath.txt
fi
exec java -Drobolectric.usePreinstrumentedJars=false -Xmx2g -Dmaven.repo.local="$repo" \
  -Dstart.script="$script" -Dstart.out="${START_OUT:-target/start}" \
  -cp "target/test-classes:target/classes:$(cat target/start-classpath.txt)" org.junit.runner.JUnitCore app.start.StartCommand
