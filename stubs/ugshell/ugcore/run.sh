#!/bin/sh
# Stand-in launcher of the UG shell distribution: starts the shell from this folder.
exec ./bin/ugshell "$@"
