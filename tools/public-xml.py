#!/usr/bin/env python3
"""Prints a public.xml that pins, for aapt, the ids of the given R.java for each resource that the res folder defines."""
import os, re, sys

rjava, res = sys.argv[1], sys.argv[2]
defined = set()
for d, _, files in os.walk(res):
    folder = os.path.basename(d).split('-')[0]
    for f in files:
        path = os.path.join(d, f)
        if folder == 'values':
            text = open(path, encoding='utf-8').read()
            for tag, name in re.findall(r'<(string|color|array|string-array|integer-array|style|dimen|bool|integer|item type="\w+")\s[^>]*?name="([^"]+)"', text):
                t = {'string-array': 'array', 'integer-array': 'array'}.get(tag, tag)
                t = re.sub(r'item type="(\w+)"', r'\1', t)
                defined.add((t, name.replace('.', '_')))
        else:
            defined.add((folder, f.split('.')[0]))
print('<?xml version="1.0" encoding="utf-8"?>\n<resources>')
kind = None
for line in open(rjava, encoding='utf-8'):
    m = re.search(r'static final class (\w+)', line)
    if m:
        kind = m.group(1)
    m = re.search(r'public static int (\w+) = (\d+);', line)
    if m and (kind, m.group(1)) in defined:
        name = m.group(1)
        if kind == 'style':
            name = name.replace('_', '.')
        print(f'  <public type="{kind}" name="{name}" id="0x{int(m.group(2)):08x}"/>')
print('</resources>')
