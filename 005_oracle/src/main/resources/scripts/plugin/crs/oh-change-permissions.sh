#!/bin/sh
# stand-in permission script: prints its name and arguments (the plug-in's own script is not in the repository)
echo "oh-change-permissions.sh $*"
