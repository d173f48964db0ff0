#!/usr/bin/env python3
"""Writes a list of source paths (files under src/main/java, one a line, on stdin) in its shortest
form: a folder stands for all its files when every file under it is in the list. For pom.xml's
not.yet.built list."""
import os
import sys

root = 'src/main/java'
listed = {line.strip() for line in sys.stdin if line.strip()}
allfiles = set()
for d, _, files in os.walk(root):
    for f in files:
        allfiles.add(os.path.relpath(os.path.join(d, f), root))

def files_under(folder):
    prefix = folder + '/'
    return [f for f in allfiles if f.startswith(prefix)]

out = set()
for f in sorted(listed):
    parts = f.split('/')
    chosen = f
    for i in range(1, len(parts)):
        folder = '/'.join(parts[:i])
        if all(x in listed for x in files_under(folder)):
            chosen = folder
            break
    out.add(chosen)
print('\n'.join(sorted(out)))
