#!/bin/sh
# stand-in permission script (test resource): the plug-in's own script is not in the repository
echo "oh-change-permissions.sh $*"
