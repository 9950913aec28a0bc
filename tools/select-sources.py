#!/usr/bin/env python3
"""Lays the sources that the build compiles into app/target/selected-src: every file of src/main/java, less the
ones that excluded-sources.txt leaves out (kotlinc compiles all or nothing). The list reads like .gitignore:
a glob per line relative to src/main/java ('**' crosses folders), later lines win, '!' takes a file back in."""
import fnmatch, os, re, shutil, sys

root, out = sys.argv[1], sys.argv[2]
src = os.path.join(root, 'src', 'main', 'java')
rules = []
for line in open(os.path.join(root, 'excluded-sources.txt'), encoding='utf-8'):
    line = line.split('#', 1)[0].strip()
    if line:
        neg = line.startswith('!')
        pat = line[1:] if neg else line
        rx = re.compile('^' + re.escape(pat).replace(r'\*\*', '.*').replace(r'\*', '[^/]*').replace(r'\?', '[^/]') + '(/.*)?$')
        rules.append((neg, rx))
keep = set()
for d, _, files in os.walk(src):
    for f in files:
        rel = os.path.relpath(os.path.join(d, f), src).replace(os.sep, '/')
        out_ = False
        for neg, rx in rules:
            if rx.match(rel):
                out_ = not neg
        if not out_:
            keep.add(rel)
# Make the tree in out match keep (hard links when possible, so an unchanged file keeps its time stamp).
for d, _, files in os.walk(out):
    for f in files:
        rel = os.path.relpath(os.path.join(d, f), out).replace(os.sep, '/')
        if rel not in keep:
            os.remove(os.path.join(d, f))
for rel in keep:
    s, t = os.path.join(src, rel), os.path.join(out, rel)
    if os.path.exists(t) and os.path.samefile(s, t):
        continue
    os.makedirs(os.path.dirname(t), exist_ok=True)
    if os.path.exists(t):
        os.remove(t)
    try:
        os.link(s, t)
    except OSError:
        shutil.copy2(s, t)
print(f'selected {len(keep)} source files')
