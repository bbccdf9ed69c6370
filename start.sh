#!/usr/bin/env bash
# Starts the app: the stub server and the app in Robolectric from its launcher activity, printing
# each screen it reaches with its texts (PNGs in target/screens/).
cd "$(dirname "$0")" && exec mvn -B -q test -Dtest=AppLauncher -Dsurefire.failIfNoSpecifiedTests=false "$@"
